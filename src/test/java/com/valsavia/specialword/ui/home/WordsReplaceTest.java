/*
 * Tests synonym replacement and the custom synonym libraries. It covers replacing text with the
 * ticked libraries, the buy prompt shown while unpaid, creating, editing, exporting, deleting and
 * importing a library through its screens, and the repository's import validation. The paid state
 * is a static field set by reflection and turned off after each test. setUp resets the database
 * helper, copies the synonyms database and empties the shared selection, so every test starts with
 * the three built-in libraries.
 */
package com.valsavia.specialword.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.specialword.bean.SynonymsLibraryBean;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.module.helper.SelectedListHolder;
import app.net.api.util.DictionarySyncLoader;
import app.net.api.util.SynonymRepository;
import app.net.api.util.dao.DaoHelper;

@RunWith(RobolectricTestRunner.class)
public class WordsReplaceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final SynonymRepository repo = SynonymRepository.getInstance();

    @Before
    public void setUp() {
        DaoHelper.getInstance().reset();
        DictionarySyncLoader.copySynonymsDb(null);
        // SelectedListHolder is static, so clearing it stops one test's ticked libraries from
        // reaching the next.
        SelectedListHolder.setSelected(new ArrayList<>());
    }

    @After
    public void tearDown() throws Exception {
        // The paid flag is static; if it were not turned off, a paid state would reach the test
        // that expects the buy prompt.
        setPaid(false);
        DaoHelper.getInstance().reset();
    }

    private static void setPaid(boolean paid) throws Exception {
        Field field = OrderBeanV2.class.getDeclaredField("paid");
        field.setAccessible(true);
        // set(null, ...) works here because the field is static.
        field.set(null, paid);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 times, 10 ms apart, which is about 3 seconds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private String replace(WordsReplaceActivity activity, String text) throws InterruptedException {
        // The result is cleared first so the wait responds only to the new replacement.
        activity.binding.etResult.setText("");
        activity.binding.etInput.setText(text);
        activity.binding.tvExecute.performClick();
        await(() -> activity.binding.etResult.length() > 0);
        return activity.binding.etResult.getText().toString();
    }

    @Test
    public void replacesTheWordsOfTheTickedLibraries() throws Exception {
        WordsReplaceActivity activity = DiscoverEntry.open(R.id.tvWordsReplace, WordsReplaceActivity.class);
        // Waits for the four library chips to appear.
        await(() -> activity.binding.flowlayout.getChildCount() == 4);
        activity.binding.tvExecute.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("输入不能为空", toast.getText().toString());

        activity.binding.flowlayout.getChildAt(0).performClick();
        String result = replace(activity, "今天很高兴，我们马上出发");
        // Each word is replaced by one synonym chosen from its group, so the regular expression
        // accepts either choice. Text with no library words comes back unchanged.
        assertTrue(result, result.matches("今天很(开心|快乐)，我们(立刻|立即)出发"));
        assertEquals("天气不错", replace(activity, "天气不错"));
        assertEquals(1, SelectedListHolder.getSelected().size());
    }

    @Test
    public void gatedActionWhileUnpaidShowsTheBuyScreen() {
        WordsReplaceLibraryActivity activity = Robolectric.buildActivity(WordsReplaceLibraryActivity.class).setup().get();
        activity.binding.clAdd.performClick();
        // Nothing is started; a dialog appears instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("此版本无法购买会员", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private WordsReplaceLibraryDetailActivity open(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call picks up the screen
        // opened by the latest click.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WordsReplaceLibraryDetailActivity.class, intent).setup().get();
    }

    private void save(WordsReplaceLibraryDetailActivity detail, String name, String content) throws InterruptedException {
        detail.binding.etName.setText(name);
        if (content != null) detail.binding.etContent.setText(content);
        detail.binding.tvSave.performClick();
        // Saving finishes the detail activity once it is done, so the test waits until it is
        // finishing.
        await(detail::isFinishing);
    }

    private void fileResult(WordsReplaceLibraryDetailActivity detail, TextView button, File file) {
        button.performClick();
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Answers the file request with a file URI; export writes the library into that file and
        // import reads from it.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void customLibraryIsMadeEditedExportedDeletedAndImported() throws Exception {
        setPaid(true);
        WordsReplaceLibraryActivity list = Robolectric.buildActivity(WordsReplaceLibraryActivity.class).setup().get();
        await(() -> list.delegate.getData().size() == 3);
        assertEquals("常用同义词", ((SynonymsLibraryBean) list.delegate.getData().get(0)).getName());

        list.binding.clAdd.performClick();
        // The content holds one synonym group per line, with the words separated by commas.
        save(open(list), "我的词库", "你好,您好\n谢谢,感谢");
        await(() -> list.delegate.getData().size() == 4);
        // The new library is added after the three built-in ones and is editable.
        SynonymsLibraryBean mine = (SynonymsLibraryBean) list.delegate.getData().get(3);
        assertTrue(mine.isEditable());

        // getChildAt(3) expects all four rows to be attached to the RecyclerView.
        list.delegate.recyclerView.getChildAt(3).findViewById(R.id.tv_library_edit).performClick();
        WordsReplaceLibraryDetailActivity edit = open(list);
        assertEquals("你好,您好\n谢谢,感谢", edit.binding.etContent.getText().toString());
        save(edit, "我的词库", "你好,您好,你们好");
        // The edit replaces the stored content.
        assertEquals("你好,您好,你们好", repo.exportLibrary(mine.getLibraryId()));

        list.delegate.recyclerView.getChildAt(3).performClick();
        WordsReplaceLibraryDetailActivity detail = open(list);
        File file = folder.newFile("mine.txt");
        fileResult(detail, detail.binding.tvExport, file);
        assertEquals("你好,您好,你们好", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        // An open replace screen has the library ticked; deleting the library must also remove it
        // from that screen's selectedSynonyms.
        WordsReplaceActivity replace = Robolectric.buildActivity(WordsReplaceActivity.class).setup().get();
        replace.selectedSynonyms.add(mine);
        list.delegate.recyclerView.getChildAt(3).findViewById(R.id.tv_library_delete).performClick();
        // The delete only takes effect after the confirm dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.delegate.getData().size() == 3);
        assertFalse(replace.selectedSynonyms.contains(mine));

        // This opens an empty detail screen for a new library.
        list.binding.tvExecute.performClick();
        WordsReplaceLibraryDetailActivity back = open(list);
        fileResult(back, back.binding.tvImport, file);
        // The content is null here, so the text loaded from the file is kept in the field and
        // saved.
        save(back, "导入词库", null);
        List<SynonymsLibraryBean> libraries = repo.loadAllLibraries();
        assertEquals(4, libraries.size());
        // The imported library gets back the exported text.
        assertEquals("你好,您好,你们好", repo.exportLibrary(libraries.get(3).getLibraryId()));
    }

    @Test
    public void importLibraryRejectsBadLinesAndKeepsTheOldWords() {
        assertEquals(Integer.valueOf(1), repo.importLibrary(null, "a", 3, "只有一个词"));
        // The three built-in libraries come first, so the new library gets id 4 and index 3.
        assertEquals(Integer.valueOf(-1), repo.importLibrary(null, "新", 3, "甲,乙\n丙,丁,戊"));
        SynonymsLibraryBean added = repo.loadAllLibraries().get(3);
        assertEquals(4, added.getLibraryId());
        assertEquals("甲,乙\n丙,丁,戊", repo.exportLibrary(4));

        assertEquals(Integer.valueOf(3), repo.importLibrary(added, "改", 3, "子,丑\n寅,卯\n,辰"));
        assertEquals(Integer.valueOf(2), repo.importLibrary(added, "改", 3, "子,丑\n寅,"));
        // A rejected edit leaves both the words and the name as they were.
        assertEquals("甲,乙\n丙,丁,戊", repo.exportLibrary(4));
        assertEquals("新", repo.loadAllLibraries().get(3).getName());

        DaoHelper.getInstance().getDaoSession().getSynonymsLibraryBeanDao().deleteAll();
        // Once the table is empty, the next library gets id 1.
        assertEquals(Integer.valueOf(-1), repo.importLibrary(null, "首个", 3, "甲,乙"));
        assertEquals(1, repo.loadAllLibraries().get(0).getLibraryId());
    }
}
