/*
 * Starts a local data server on a free port and points the app's server setting at it. It then
 * launches the splash screen, idles the main looper, and builds whichever activity the splash
 * started from the same intent. Nothing is asserted; the printed output is for reading. The server
 * is stopped in finally even when building a screen throws.
 */
package com.valsavia.specialword;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vy.SplashUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.net.api.api.ApiEndpoints;
import dataserver.DataServer;

/**
 * The README's start: the launcher under Robolectric with the local data server running; prints
 * each screen that opens, its activity and visible texts. Run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server choose a free port, which getPort reads back so the URL matches
        // it.
        DataServer server = DataServer.start(0, new File("stubs/data"));
        System.setProperty(ApiEndpoints.KEY_SERVER, "http://localhost:" + server.getPort());
        try {
            Activity splash = Robolectric.buildActivity(SplashUI.class).setup().get();
            print(splash);
            // Runs the splash screen's pending main-thread work so that it gets the chance to
            // start the next activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Loads the started component's class by name, so whatever activity the splash chose
            // is built with its own intent and extras.
            print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getName() + "\ntexts: " + texts);
    }

    /**
     * Walks the view tree depth first. EditTexts and Buttons count as TextViews too, so their
     * texts are collected along with labels.
     */
    private static void collect(View view, List<String> texts) {
        // isShown needs the view and all of its ancestors to be visible, and length() > 0 drops
        // empty labels.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
