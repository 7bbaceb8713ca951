/*
 * Drives the main screen: the bottom tabs and their fragments, back navigation, Discover's entries
 * launching tools, the writing tab reloading from a cache after an event bus post, and elder mode
 * switched from the profile tab. Every test builds a fresh MainActivity through main().
 * Robolectric only records started activities, so the tests read the intent and build the target
 * themselves. Elder mode outlives the activity, which the test shows by building new activities
 * after the toggle and reading the new state back.
 */
package com.valsavia.specialword.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.app.util.callback.ActionCallback;
import com.app.util.manager.ElderModeManager;
import com.valsavia.handwriting.bean.AIWritingTemplateListBean;
import com.valsavia.handwriting.ui.AIWritingTemplateListFragment;
import com.valsavia.specialword.ui.home.DiscoverFragment;
import com.valsavia.specialword.ui.phrase.PhraseFragment;
import com.valsavia.specialword.ui.word.WordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import app.common.net.download.CacheStore;
import app.net.api.util.RxBus;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns an activity that has been created, started and resumed, with its views ready for
     * clicks.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsShowTheirFragmentsAndBackReturnsToFirst() {
        MainActivity activity = main();
        // The tabs follow the index order of the nav bar's children, from 0 to 3.
        Class<?>[] tabs = {DiscoverFragment.class, AIWritingTemplateListFragment.class, WordFragment.class, ProfileFragment.class};
        // After tab i is tapped, all four fragments are present in helper.fragments and only the
        // one at index i is visible; for example, tapping index 2 leaves only WordFragment
        // visible.
        for (int i = 0; i < 4; i++) {
            activity.binding.nav.getChildAt(i).performClick();
            for (int j = 0; j < 4; j++) {
                Fragment fragment = activity.binding.nav.helper.fragments.get(j);
                assertEquals(tabs[j], fragment.getClass());
                assertEquals(i == j, fragment.isVisible());
            }
        }
        // The loop ends on tab 3. Selecting tab 2 and idling lets the word tab commit its child
        // transaction, which puts PhraseFragment into wordContainer.
        activity.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.nav.helper.fragments.get(2).getChildFragmentManager()
                .findFragmentById(R.id.wordContainer) instanceof PhraseFragment);
        // Pressing back on any tab but the first returns to tab 0 and leaves the activity open; a
        // second press on tab 0 finishes it.
        activity.onBackPressed();
        assertEquals(0, activity.binding.nav.getCurPosition());
        assertTrue(activity.binding.nav.helper.fragments.get(0).isVisible());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void discoverEntriesOpenTheirTools() {
        MainActivity activity = main();
        int[] entries = {R.id.tvHidePic, R.id.tvShapePic, R.id.tvSensitiveCheck, R.id.tvWordsReplace};
        String[] tools = {"HidePicActivity", "ShapePicActivity", "SensitiveCheckActivity", "WordsReplaceActivity"};
        // getNextStartedActivity removes the intent it returns, so each pass of the loop sees the
        // intent from its own click.
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.valsavia.specialword.ui.home." + tools[i], intent.getComponent().getClassName());
            // Every tool is started with a background_color extra.
            assertTrue(intent.hasExtra("background_color"));
        }
    }

    @Test
    public void writingTabListsCachedTemplatesAfterRefresh() {
        MainActivity activity = main();
        activity.selectTab(1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list starts empty because nothing has been cached yet.
        assertEquals(0, list.getAdapter().getItemCount());
        // The list is filled under the cache key the tab reads. Posting an ActionCallback on RxBus
        // then makes the tab reload, and the idle delivers that event on the main thread.
        CacheStore.getInstance(activity).put("KEY_AI_WRITING_TEMPLATE_LIST",
                Collections.singletonList(new AIWritingTemplateListBean("请假条", "尊敬的老师：")));
        RxBus.getInstance().post(new ActionCallback());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void elderModeTogglesFromProfileAndPersists() {
        MainActivity activity = main();
        // A freshly built main screen uses the default font scale, 1.0.
        assertEquals(1.0f, activity.getResources().getConfiguration().fontScale, 0.01f);
        activity.selectTab(3);
        activity.findViewById(R.id.tvElderMode).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OldManModeActivity.class.getName(), intent.getComponent().getClassName());

        // The elder mode screen is built from the intent the profile entry started.
        OldManModeActivity elder = Robolectric.buildActivity(OldManModeActivity.class, intent).setup().get();
        Button button = elder.findViewById(R.id.cx);
        assertEquals("开启长辈模式", button.getText().toString());
        // The first click turns elder mode on, which sets the stored mode to 1 and shows a dialog.
        button.performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, ElderModeManager.getElderMode());
        // a new start reads the kept mode
        assertEquals("关闭长辈模式", ((Button) Robolectric.buildActivity(OldManModeActivity.class).setup().get()
                .findViewById(R.id.cx)).getText().toString());
        // A main screen built while elder mode is on uses a font scale of 1.5.
        assertEquals(1.5f, main().getResources().getConfiguration().fontScale, 0.01f);

        // Clicking the same button again turns the mode off, which sets it back to 0.
        button.performClick();
        assertEquals(0, ElderModeManager.getElderMode());
    }
}
