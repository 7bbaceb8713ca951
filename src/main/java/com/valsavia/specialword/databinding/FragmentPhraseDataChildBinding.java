/*
 * Holds the single RecyclerView of one layout, found by the id recyclerView when bind is called;
 * the field is null if root has no such id.
 */
package com.valsavia.specialword.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;

/**
 * Binds the views of R.layout.ar.
 */
public final class FragmentPhraseDataChildBinding {

    public final RecyclerView recyclerView;

    private FragmentPhraseDataChildBinding(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentPhraseDataChildBinding bind(View root) {
        return new FragmentPhraseDataChildBinding(root);
    }
}
