/*
 * Runs DictionarySyncLoader, the splash start-up and NetClient against a local DataServer that
 * serves stub files, with the database reset around each test. Results from every callback go into
 * one synchronized list, since they can arrive off the main thread. await polls a condition while
 * draining the main looper so that callbacks posted there run. The tests check the rows written to
 * each table, that reloads replace rather than add rows, and what callers get when the server is
 * gone. They also check the copied synonyms database and how JsonCallback handles encoded,
 * malformed and missing bodies.
 */
package app.net.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.vy.SplashUI;
import com.app.util.callback.ActionCallback;
import com.nil.crash.utils.CrashApp;
import com.valsavia.handwriting.bean.AIWritingTemplateListBean;
import com.valsavia.specialword.bean.DaoSession;
import com.valsavia.specialword.bean.PhraseTabBean;
import com.valsavia.specialword.bean.PhraseTabBeanDao;
import com.valsavia.specialword.net.NetClient;
import com.valsavia.specialword.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.common.net.download.CacheStore;
import app.net.api.api.ApiEndpoints;
import app.net.api.emit.ValueEmitter;
import app.net.api.util.dao.DaoHelper;
import dataserver.DataServer;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class DictionarySyncLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DataServer server;
    private final List<Object> results = Collections.synchronizedList(new ArrayList<>());
    /**
     * This is one collector for every loader. bools and ints cast it through raw types so Boolean
     * and Integer results share the list, which type erasure allows at run time.
     */
    private final ValueEmitter<Object> collect = results::add;

    @Before
    public void setUp() throws Exception {
        // Resetting both before and after keeps rows from one test out of the next.
        DaoHelper.getInstance().reset();
        server = serve(new File("stubs/data"));
    }

    @After
    public void tearDown() {
        server.stop();
        DaoHelper.getInstance().reset();
        System.clearProperty(ApiEndpoints.KEY_SERVER);
    }

    private DataServer serve(File dir) throws Exception {
        DataServer s = DataServer.start(0, dir);
        // Port 0 picks a free port, and the system property points ApiEndpoints at it; tearDown
        // clears the property again.
        System.setProperty(ApiEndpoints.KEY_SERVER, "http://localhost:" + s.getPort());
        return s;
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // This allows up to 500 rounds of 20 ms, about ten seconds, each one idling the main
        // looper so callbacks posted there can run.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so one met on the last round still
        // passes.
        assertTrue("timed out", done.call());
    }

    private void awaitResults(int n) throws Exception {
        await(() -> results.size() >= n);
    }

    private static DaoSession db() {
        return DaoHelper.getInstance().getDaoSession();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ValueEmitter<Boolean> bools() {
        return (ValueEmitter) collect;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ValueEmitter<Integer> ints() {
        return (ValueEmitter) collect;
    }

    @Test
    public void eachLoaderFillsItsTable() throws Exception {
        DictionarySyncLoader.loadEmojiTranslations(bools());
        DictionarySyncLoader.loadSentenceTabs(bools());
        DictionarySyncLoader.loadMovieLines(bools());
        DictionarySyncLoader.loadSensitiveWords(bools());
        DictionarySyncLoader.loadWordLists(ints());
        DictionarySyncLoader.loadPhraseTabs(ints());
        // Eleven results are expected: one from each of the four Boolean loaders and seven from
        // the two Integer loaders. The phrase loader accounts for four of those seven, as the
        // reload below shows, which leaves three for the word lists.
        awaitResults(11);
        // A failed load shows up as false or null, as the stopped-server test shows, so neither
        // may appear.
        assertFalse(results.contains(null) || results.contains(false));
        assertEquals(6, db().getEmojiTranslateBeanDao().count());
        assertEquals(5, db().getSentenceTabJsonBeanDao().count());
        assertEquals(4, db().getMovieLinesBeanDao().count());
        assertEquals(3, db().getSensitiveJsonBeanDao().count());
        assertTrue(db().getSensitiveJsonBeanDao().loadAll().get(0).getWords().contains("最好"));
        assertEquals(5, db().getChineseJsonBeanDao().count());
        assertEquals(5, db().getEnglishJsonBeanDao().count());
        // fonts: one row per font id of the English words
        assertEquals(3, db().getFontJsonBeanDao().count());
        assertEquals(5, db().getDecorationJsonBeanDao().count());
        assertEquals(11, db().getPhraseTabBeanDao().count());
        // Only tabs under parent id 1 are queried; three are expected, and the first one's first
        // entry is checked against the stub data.
        List<PhraseTabBean> tabs = db().getPhraseTabBeanDao().queryBuilder()
                .where(PhraseTabBeanDao.Properties.ParentId.eq(1)).list();
        assertEquals(3, tabs.size());
        assertEquals("(＾▽＾)", tabs.get(0).getData().get(0).getCharValue());

        // loading phrases again replaces each category's rows instead of adding to them
        results.clear();
        // This drops the entities cached in the session before the reload is counted.
        db().clear();
        DictionarySyncLoader.loadPhraseTabs(ints());
        // The phrase loader alone emits four results.
        awaitResults(4);
        assertEquals(11, db().getPhraseTabBeanDao().count());
    }

    @Test
    public void startFillsTheListsAndLaterLoadsKeepThem() throws Exception {
        List<ActionCallback> posts = new ArrayList<>();
        // Every ActionCallback posted on RxBus is collected; ten posts stand for one full start-up
        // round, listed in the comment below.
        RxBus.getInstance().toObservable(ActionCallback.class).subscribe(posts::add);
        SplashUI splash = Robolectric.buildActivity(SplashUI.class).setup().get();
        // emoji, sentences, movies, sensitive words, synonyms copy, templates, 4 phrase types
        await(() -> posts.size() == 10);
        // The template list is cached under this key rather than stored in a table, and the stubs
        // hold four templates.
        assertEquals(4, ((List<?>) CacheStore.getInstance(CrashApp.app).get("KEY_AI_WRITING_TEMPLATE_LIST", List.class)).size());
        // After the loads the splash starts MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A user library is added here, so the later reload can be checked to leave it in place.
        SynonymRepository.getInstance().importLibrary(null, "我的", 0, "快乐,开心");

        // refresh and the synonyms retry keep the user's library and reload the rest
        db().getMovieLinesBeanDao().deleteAll();
        // Together with the synonyms retry below, this is expected to produce a second round of
        // ten posts, bringing the total to 20.
        RxBus.getInstance().init(new ActionCallback());
        DictionarySyncLoader.copySynonymsDb(bools());
        await(() -> posts.size() == 20);
        // Movie lines are back at the stub's 4 rows, while phrase tabs stay at 11 rather than
        // doubling.
        assertEquals(4, db().getMovieLinesBeanDao().count());
        assertEquals(11, db().getPhraseTabBeanDao().count());
        // Three libraries from the copied database plus the user's one make four.
        assertEquals(4, SynonymRepository.getInstance().loadAllLibraries().size());
    }

    @Test
    public void stoppedServerGivesFailureToCallers() throws Exception {
        server.stop();
        DictionarySyncLoader.loadEmojiTranslations(bools());
        DictionarySyncLoader.loadAiWritingTemplates(ints());
        awaitResults(2);
        // The Boolean loader reports false and the template loader reports null, and neither
        // leaves data behind.
        assertTrue(results.contains(false));
        assertTrue(results.contains(null));
        assertEquals(0, db().getEmojiTranslateBeanDao().count());
        assertNull(CacheStore.getInstance(CrashApp.app).get("KEY_AI_WRITING_TEMPLATE_LIST", List.class));
    }

    @Test
    public void copiedSynonymsDbServesTheRepository() {
        assertFalse(SynonymRepository.getInstance().hasSynonyms());
        DictionarySyncLoader.copySynonymsDb(bools());
        // There is no await here: the copy reports true on the calling thread before returning.
        assertEquals(Collections.singletonList(true), results);
        assertTrue(SynonymRepository.getInstance().hasSynonyms());
        assertEquals(3, SynonymRepository.getInstance().loadAllLibraries().size());
        // the tables of the other loaders are there too
        assertEquals(0, db().getEmojiTranslateBeanDao().count());
        // Replacing over all libraries must change both words. The replaced text serves as the
        // assertion message if it does not.
        String replaced = SynonymRepository.getInstance().replaceSynonyms(
                new ArrayList<>(SynonymRepository.getInstance().loadAllLibraries()), "今天很高兴，马上出发");
        assertFalse(replaced, replaced.contains("高兴") || replaced.contains("马上"));
    }

    @Test
    public void jsonCallbackDecodesEncodedBodiesAndReportsBadOnes() throws Exception {
        File dir = folder.getRoot();
        // The stored body is URL-encoded JSON, the form getWithCipherText is meant to decode.
        // broken.json is cut off mid-object.
        Files.write(new File(dir, "encoded.json").toPath(),
                URLEncoder.encode("[{\"title\":\"请假条\"}]", "UTF-8").getBytes("UTF-8"));
        Files.write(new File(dir, "broken.json").toPath(), "{\"title\":".getBytes("UTF-8"));
        server.stop();
        // The server is restarted on the temp folder so these files are served; missing.json does
        // not exist there.
        server = serve(dir);
        List<String> failures = new ArrayList<>();
        for (String path : new String[]{"/encoded.json", "/broken.json", "/missing.json"}) {
            NetClient.getWithCipherText(path, new JsonCallback<List<AIWritingTemplateListBean>>() {
                @Override
                public void onGetSuccess(List<AIWritingTemplateListBean> data) {
                    results.add(data.get(0).getTitle());
                }

                @Override
                public void onGetFailure(String message) {
                    failures.add(message);
                }
            });
        }
        // Each request is expected to end in one of the two callbacks, so three entries in total
        // means all of them have finished.
        await(() -> results.size() + failures.size() == 3);
        assertEquals(Collections.singletonList("请假条"), results);
        assertEquals(2, failures.size());
        // At least one of the two failures must carry this generic error text.
        assertTrue(failures.contains("请求出错！"));
        // the 404's connection is released like the others: none stays in use
        Field client = NetClient.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        ConnectionPool pool = ((OkHttpClient) client.get(null)).connectionPool();
        // evictAll closes idle connections only. A connection still held by an unclosed response
        // body would survive it and keep the count above 0.
        pool.evictAll();
        assertEquals(0, pool.connectionCount());
    }
}
