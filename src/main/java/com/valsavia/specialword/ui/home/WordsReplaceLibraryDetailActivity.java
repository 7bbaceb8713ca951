/*
 * Edits or views one synonym library, which has a name field and a text body holding one group of
 * synonyms per line. initView loads the library row by id when the intent carries one and fills
 * both fields from the repository's export. It locks the fields and hides save and import when the
 * library is not editable. save runs the repository import on an IO thread, then either reports a
 * bad line or posts a SynonymEvent and closes. Import reads a picked text file into the body.
 * Export, offered only for an existing library, writes the repository's text for it to a newly
 * created file.
 */
package com.valsavia.specialword.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valsavia.specialword.base.BaseLightBarTxtActivity;
import com.valsavia.specialword.bean.SynonymsLibraryBean;
import com.valsavia.specialword.databinding.ActivityWordsReplaceLibraryDetailBinding;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.net.api.app.SynonymEvent;
import app.net.api.util.RxBus;
import app.net.api.util.SynonymRepository;
import app.net.api.util.dao.DaoHelper;

/**
 * Shows one library's word pairs, a group of synonyms a line, and saves them; a custom library
 * can be filled from a file, and a saved library written to one.
 */
public class WordsReplaceLibraryDetailActivity extends BaseLightBarTxtActivity<ActivityWordsReplaceLibraryDetailBinding> {

    /**
     * This is the key for the library row's long id. Its presence is what makes initView load an
     * existing library.
     */
    private static final String EXTRA_ID = "library_id";
    /**
     * These request codes tell onActivityResult which document action has returned.
     */
    private static final int REQUEST_IMPORT = 1;
    private static final int REQUEST_EXPORT = 2;

    public SynonymsLibraryBean bean;

    public static void startDetail(Context context, Intent intent) {
        startActivityFor(context, intent);
    }

    /**
     * Opens the editor for a new library.
     */
    public static void startActivityFor(Context context, Intent intent) {
        // Only the caller's extras are copied into an explicit intent for this activity. If they
        // happen to include EXTRA_ID, the library with that id opens instead of an empty editor.
        context.startActivity(new Intent(context, WordsReplaceLibraryDetailActivity.class).putExtras(intent));
    }

    public static void startActivityForBean(Context context, Intent intent, SynonymsLibraryBean bean) {
        // The bean's row id is put after the copied extras, so it overrides any id they held.
        context.startActivity(new Intent(context, WordsReplaceLibraryDetailActivity.class).putExtras(intent)
                .putExtra(EXTRA_ID, bean.getId()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_words_replace_library_detail;
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra(EXTRA_ID)) {
            // The default 0 is never used, because hasExtra was checked first. A load that finds
            // no row leaves bean null, and the screen then behaves as for a new library.
            bean = DaoHelper.getInstance().getDaoSession().getSynonymsLibraryBeanDao().load(getIntent().getLongExtra(EXTRA_ID, 0));
        }
        // A new library is always editable; an existing one follows its isEditable flag.
        boolean editable = bean == null || bean.isEditable();
        if (bean != null) {
            binding.etName.setText(bean.getName());
            // The body shows the stored groups in the same text form that save later passes back
            // to importLibrary.
            binding.etContent.setText(SynonymRepository.getInstance().exportLibrary(bean.getLibraryId()));
        }
        binding.etName.setEnabled(editable);
        binding.etContent.setEnabled(editable);
        binding.tvSave.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.tvImport.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Export needs a saved library id, so it is offered for existing libraries only, read-only
        // ones included.
        binding.tvExport.setVisibility(bean != null ? View.VISIBLE : View.GONE);
        binding.tvSave.setOnClickListener(v -> save());
        binding.tvImport.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("text/plain"), REQUEST_IMPORT));
        // The create dialog suggests the library name plus .txt as the file name.
        binding.tvExport.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("text/plain")
                .putExtra(Intent.EXTRA_TITLE, bean.getName() + ".txt"), REQUEST_EXPORT));
    }

    public final void save() {
        String name = binding.etName.getText().toString().trim();
        String content = binding.etContent.getText().toString().trim();
        // Both checks run on trimmed text, so a field of only whitespace counts as empty and
        // nothing is saved.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入词库名称");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入同义词");
            return;
        }
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() throws Throwable {
                // An existing library keeps its order. A new one gets the current number of
                // libraries; for example, with 3 stored it takes orderNum 3 and sorts after them.
                int orderNum = bean != null ? bean.getOrderNum()
                        : (int) DaoHelper.getInstance().getDaoSession().getSynonymsLibraryBeanDao().count();
                return SynonymRepository.getInstance().importLibrary(bean, name, orderNum, content);
            }

            @Override
            public void onSuccess(Integer line) {
                dismissLoading();
                // -1 means every line was accepted. Any other value is the line number the
                // repository reports as malformed; it is shown, and the screen stays open so the
                // user can correct it.
                if (line != -1) {
                    ToastUtils.showShort("第" + line + "行格式错误");
                    return;
                }
                ToastUtils.showShort("保存成功");
                // The event is posted on RxBus before finish, so subscribers learn of the change.
                RxBus.getInstance().post(new SynonymEvent(null));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without a document uri is ignored.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try {
            if (requestCode == REQUEST_IMPORT) {
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    // All bytes are gathered first and decoded once as UTF-8, so a multi-byte
                    // character split across two 4096-byte reads still decodes correctly.
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // read returns -1 at end of stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    // The file only fills the body; nothing is stored until the user taps save.
                    binding.etContent.setText(out.toString("UTF-8"));
                }
            } else if (requestCode == REQUEST_EXPORT) {
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    // The exported text comes from the repository, not from the edit field, so
                    // unsaved edits are not written.
                    out.write(SynonymRepository.getInstance().exportLibrary(bean.getLibraryId()).getBytes(StandardCharsets.UTF_8));
                }
                ToastUtils.showShort("导出成功");
            }
        } catch (Exception e) {
            // Any exception thrown here, including the one from a null stream returned by the
            // resolver, lands in this handler. The toast is picked by which request returned.
            ToastUtils.showShort(requestCode == REQUEST_IMPORT ? "导入失败" : "导出失败");
        }
    }
}
