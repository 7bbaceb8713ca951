/*
 * Tests the sensitive word checker from the Discover entry onward. The word groups are fetched
 * from the local data server when asked for, a check colours each hit with its group's colour, the
 * pinyin action rewrites the hits as pinyin, and the ticked groups are kept for the next start. A
 * direct repository test covers one word found inside another. The database helper is reset before
 * and after each test, and the server property is cleared afterwards, so tests do not see each
 * other's data.
 */
package com.valsavia.specialword.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.specialword.bean.SensitiveJsonBean;
import com.valsavia.specialword.entity.SensitiveEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.net.api.api.ApiEndpoints;
import app.net.api.util.SensitiveRepository;
import app.net.api.util.dao.DaoHelper;
import dataserver.DataServer;

@RunWith(RobolectricTestRunner.class)
public class SensitiveCheckTest {

    private DataServer server;

    @Before
    public void setUp() throws Exception {
        DaoHelper.getInstance().reset();
        // Port 0 lets the server choose a free port, which getPort reads back for the URL.
        server = DataServer.start(0, new File("stubs/data"));
        System.setProperty(ApiEndpoints.KEY_SERVER, "http://localhost:" + server.getPort());
    }

    @After
    public void tearDown() {
        server.stop();
        DaoHelper.getInstance().reset();
        System.clearProperty(ApiEndpoints.KEY_SERVER);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, which is about 5 seconds, idling the main looper
        // so that posted results are applied.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void awaitGroups(SensitiveCheckActivity activity) throws InterruptedException {
        // Three chips in the flow layout show that the groups have loaded and been displayed.
        await(() -> activity.binding.flowlayout.getChildCount() == 3);
    }

    private static void check(SensitiveCheckActivity activity, View button, String text) throws InterruptedException {
        // The result is cleared first; otherwise the previous check's text would satisfy the wait
        // at once.
        activity.binding.etResult.setText("");
        activity.binding.etInput.setText(text);
        button.performClick();
        await(() -> activity.binding.etResult.length() > 0);
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void loadsTheWordsThenReportsAndHighlightsThoseOfTheTickedGroups() throws Exception {
        SensitiveCheckActivity activity = DiscoverEntry.open(R.id.tvSensitiveCheck, SensitiveCheckActivity.class);
        // no words loaded: the empty view's button loads them from the data server
        assertEquals(View.GONE, activity.binding.groupData.getVisibility());
        ((ViewGroup) activity.binding.fl.getChildAt(0)).getChildAt(1).performClick();
        awaitGroups(activity);
        assertEquals(View.VISIBLE, activity.binding.groupData.getVisibility());

        // Both actions validate in the same order: empty input is rejected first, and then input
        // with no group ticked.
        for (View button : new View[]{activity.binding.tvDetect, activity.binding.tvPinyin}) {
            activity.binding.etInput.setText("");
            button.performClick();
            assertEquals("输入不能为空", toast());
            activity.binding.etInput.setText("最好");
            button.performClick();
            assertEquals("请至少勾选一组敏感词/违禁词", toast());
        }

        // 广告极限词 (#E53935) and 金融用语 (#43A047)
        activity.binding.flowlayout.getChildAt(0).performClick();
        // Chips 0 and 2 are ticked, so two groups take part in the checks below.
        activity.binding.flowlayout.getChildAt(2).performClick();
        // In this input the two hits start at character indexes 4 and 8, and each is two
        // characters long.
        check(activity, activity.binding.tvDetect, "这款理财保本，是最好的选择");
        List<?> rows = activity.delegate.getData();
        assertEquals(2, rows.size());
        assertEquals("保本", ((SensitiveEntity) rows.get(0)).getWord());
        assertEquals(4, ((SensitiveEntity) rows.get(0)).getBegin());
        // A hit's types list only the ticked groups that contain the word.
        assertEquals(Arrays.asList("金融用语"), ((SensitiveEntity) rows.get(0)).getTypes());
        assertEquals("最好", ((SensitiveEntity) rows.get(1)).getWord());
        assertEquals(8, ((SensitiveEntity) rows.get(1)).getBegin());
        assertEquals("共查询到2个敏感词", activity.binding.tvWords.getText().toString());
        Spanned result = activity.binding.etResult.getText();
        // Each span covers the two characters of one hit. The span at 4 takes #43A047 and the one
        // at 8 takes #E53935, the colours of the two ticked groups.
        ForegroundColorSpan[] spans = result.getSpans(0, result.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        for (ForegroundColorSpan span : spans) {
            int begin = result.getSpanStart(span);
            assertEquals(result.getSpanEnd(span), begin + 2);
            assertEquals(Color.parseColor(begin == 4 ? "#43A047" : "#E53935"), span.getForegroundColor());
        }

        check(activity, activity.binding.tvPinyin, "这款理财保本，是最好的选择");
        // The pinyin action replaces each hit with toneless pinyin and keeps the rest of the text
        // as it was.
        assertEquals("这款理财baoben，是zuihao的选择", activity.binding.etResult.getText().toString());

        // With no hits, the result list is emptied and the no-hit label is shown.
        check(activity, activity.binding.tvDetect, "今天天气不错");
        assertEquals(0, activity.delegate.getData().size());
        assertEquals("暂未查询到敏感词", activity.binding.tvWords.getText().toString());

        // the ticked groups are kept for the next start
        SensitiveCheckActivity again = DiscoverEntry.open(R.id.tvSensitiveCheck, SensitiveCheckActivity.class);
        awaitGroups(again);
        // The new screen comes back with the same two groups ticked.
        assertEquals(2, again.selectedWords.size());
    }

    @Test
    public void longestWordWinsAndListsEveryTickedGroupOfIt() {
        // Group a holds a three-character word and the two-character word at its end; group b
        // holds only the longer word.
        SensitiveJsonBean a = new SensitiveJsonBean(1L, "a", "#E53935", Arrays.asList("最低价", "低价"));
        SensitiveJsonBean b = new SensitiveJsonBean(2L, "b", "#1E88E5", Arrays.asList("最低价"));
        List<SensitiveEntity> found = new ArrayList<>();
        // checkWords returns the text with its hits in pinyin and passes the hits to the consumer.
        // At index 2 the longer word wins over the shorter word inside it, giving one hit listed
        // under both a and b. The shorter word standing alone at index 6 is in a only.
        String result = SensitiveRepository.getInstance().checkWords("全网最低价，低价", Arrays.asList(a, b), found::addAll);
        assertEquals("全网zuidijia，dijia", result);
        assertEquals(2, found.size());
        assertEquals(2, found.get(0).getBegin());
        assertEquals(Arrays.asList("a", "b"), found.get(0).getTypes());
        assertEquals(6, found.get(1).getBegin());
        assertEquals(Arrays.asList("a"), found.get(1).getTypes());
    }
}
