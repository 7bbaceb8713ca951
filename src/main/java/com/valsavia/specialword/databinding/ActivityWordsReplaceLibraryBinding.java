/*
 * Holds a RecyclerView and two TextViews of one layout, found by id when bind is called.
 */
package com.valsavia.specialword.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;

/**
 * Binds the views of R.layout.v.
 */
public final class ActivityWordsReplaceLibraryBinding {

    public final TextView clAdd;
    /**
     * Only looked up here; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;
    public final TextView tvExecute;

    private ActivityWordsReplaceLibraryBinding(View root) {
        clAdd = root.findViewById(R.id.cl_add);
        recyclerView = root.findViewById(R.id.recyclerView);
        tvExecute = root.findViewById(R.id.tv_execute);
    }

    public static ActivityWordsReplaceLibraryBinding bind(View root) {
        return new ActivityWordsReplaceLibraryBinding(root);
    }
}
