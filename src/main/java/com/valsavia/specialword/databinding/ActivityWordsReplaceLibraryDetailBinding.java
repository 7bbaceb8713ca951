/*
 * Finds by id two EditTexts and three TextViews of one layout and keeps them in final fields.
 */
package com.valsavia.specialword.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;

/**
 * Binds the views of R.layout.activity_words_replace_library_detail.
 */
public final class ActivityWordsReplaceLibraryDetailBinding {

    public final EditText etName;
    public final EditText etContent;
    public final TextView tvImport;
    public final TextView tvExport;
    public final TextView tvSave;

    /**
     * Field names differ from the ids: etName reads et_library_name, tvSave reads tv_library_save,
     * and so on. Renaming an id therefore means changing the lookup here, not the field.
     */
    private ActivityWordsReplaceLibraryDetailBinding(View root) {
        etName = root.findViewById(R.id.et_library_name);
        etContent = root.findViewById(R.id.et_library_content);
        tvImport = root.findViewById(R.id.tv_library_import);
        tvExport = root.findViewById(R.id.tv_library_export);
        tvSave = root.findViewById(R.id.tv_library_save);
    }

    public static ActivityWordsReplaceLibraryDetailBinding bind(View root) {
        return new ActivityWordsReplaceLibraryDetailBinding(root);
    }
}
