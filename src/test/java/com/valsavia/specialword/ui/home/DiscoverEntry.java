/*
 * Builds MainActivity, clicks the given entry, and builds the tool from the intent that was
 * started; visible() attaches the window so the tool's views get laid out with real sizes.
 */
package com.valsavia.specialword.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.valsavia.specialword.ui.MainActivity;

import org.robolectric.Robolectric;

/** From the app's start: Discover's entry opens the tool. */
final class DiscoverEntry {

    static <T extends Activity> T open(int entry, Class<T> tool) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entry).performClick();
        return Robolectric.buildActivity(tool, shadowOf(main).getNextStartedActivity()).setup().visible().get();
    }
}
