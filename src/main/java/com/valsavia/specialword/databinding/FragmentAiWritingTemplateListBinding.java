/*
 * Holds the RecyclerView and the tvEmpty TextView of one layout, found by id when bind is called.
 */
package com.valsavia.specialword.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;

/**
 * Binds the views of R.layout.fragment_ai_writing_template_list.
 */
public final class FragmentAiWritingTemplateListBinding {

    public final RecyclerView recyclerView;
    public final TextView tvEmpty;

    /**
     * The ids match the field names; either field is null if root lacks that id.
     */
    private FragmentAiWritingTemplateListBinding(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
        tvEmpty = root.findViewById(R.id.tvEmpty);
    }

    public static FragmentAiWritingTemplateListBinding bind(View root) {
        return new FragmentAiWritingTemplateListBinding(root);
    }
}
