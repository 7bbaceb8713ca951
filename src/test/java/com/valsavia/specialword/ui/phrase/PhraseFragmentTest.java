/*
 * Robolectric tests that host WordFragment in a bare FragmentActivity and drive it against a local
 * DataServer that serves stubs/data. setUp finds a free port and points ApiEndpoints.KEY_SERVER at
 * it, but leaves nothing listening there, so each test chooses when the server comes up by calling
 * startServer. open builds the UI, find walks the view tree for a shown TextView, and tap clicks
 * it. await repeatedly idles the main looper and sleeps until a condition holds, so results posted
 * back to the main thread get delivered. tearDown undoes the activity, the server, the DAO state
 * and the property.
 */
package com.valsavia.specialword.ui.phrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.util.callback.ActionCallback;
import com.valsavia.specialword.ui.word.WordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import app.net.api.api.ApiEndpoints;
import app.net.api.util.RxBus;
import app.net.api.util.dao.DaoHelper;
import dataserver.DataServer;

@RunWith(RobolectricTestRunner.class)
public class PhraseFragmentTest {

    private DataServer server;
    private int port;
    private ActivityController<FragmentActivity> controller;
    private View root;

    @Before
    public void setUp() throws Exception {
        // DAO state is reset here and again in tearDown, so state left by an earlier test does not
        // carry over.
        DaoHelper.getInstance().reset();
        // a port that nothing listens on until the server is started on it
        DataServer probe = DataServer.start(0, new File("stubs/data"));
        port = probe.getPort();
        // Stopping the probe frees the port, so requests fail until startServer binds it again;
        // the first test depends on that gap.
        probe.stop();
        System.setProperty(ApiEndpoints.KEY_SERVER, "http://localhost:" + port);
    }

    @After
    public void tearDown() {
        // controller and server stay null when a test fails before creating them; the activity is
        // taken through pause, stop and destroy in that order.
        if (controller != null) controller.pause().stop().destroy();
        if (server != null) server.stop();
        DaoHelper.getInstance().reset();
        System.clearProperty(ApiEndpoints.KEY_SERVER);
    }

    private void open() {
        // setup() takes the activity to resumed; commitNow then adds the fragment synchronously,
        // so the content view holds it before root is read.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WordFragment.getInstance()).commitNow();
        root = controller.get().findViewById(android.R.id.content);
        idle();
    }

    private static void idle() {
        // Advances the paused main looper's clock by 100 ms and runs every task due by then,
        // including callbacks posted from background threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // At most 300 rounds of idle plus a 20 ms sleep, about 6 s of real waiting; the final call
        // decides the assertion after the last round.
        for (int i = 0; i < 300 && !done.call(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    /** The shown text view whose text is the given one, or null. */
    private static TextView find(View view, String text) {
        // Depth-first, and the first match wins; isShown is false when the view or any ancestor is
        // hidden, so pages that aren't visible are skipped.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void awaitShown(String text) throws Exception {
        await(() -> find(root, text) != null);
    }

    /** Taps the text's view, or its nearest ancestor that takes taps. */
    private void tap(String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private void startServer() throws Exception {
        server = DataServer.start(port, new File("stubs/data"));
    }

    @Test
    public void firstOpenWithServerDownShowsRetryThatFillsTabsOnceServerIsUp() throws Exception {
        open();
        awaitShown("暂无数据");
        // retry while the server is down: the empty view stays
        tap("重试");
        // A fixed wait rather than await, because the test checks that nothing changes after a
        // failed retry.
        Thread.sleep(500);
        idle();
        assertNotNull(find(root, "重试"));
        assertNull(find(root, "春天"));

        // Bound to the same port the app was already pointed at, so the second retry reaches it.
        startServer();
        tap("重试");
        awaitShown("春天");
        assertNotNull(find(root, "友情"));
        assertNotNull(find(root, "励志"));
        assertNull(find(root, "重试"));
        awaitShown("春暖花开");
    }

    @Test
    public void refreshButtonLoadsTabsAndEachTabShowsItsPhrasesThatCopyOnTap() throws Exception {
        startServer();
        open();
        awaitShown("重试");
        RxBus.getInstance().init(new ActionCallback());
        awaitShown("春天");
        awaitShown("春暖花开");

        // side tabs switch the page of phrases
        tap("友情");
        awaitShown("肝胆相照");
        assertNull(find(root, "春暖花开"));

        // tapping a phrase puts its text on the clipboard
        tap("情同手足");
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied phrase is read back as the first item of the clipboard's primary clip.
        assertEquals("情同手足", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the top tabs switch the type: 颜字 shows the tabs and phrases of type 1
        tap("颜字");
        awaitShown("开心");
        awaitShown("(＾▽＾)");
        assertNull(find(root, "春天"));
        tap("难过");
        awaitShown("(T_T)");
    }
}
