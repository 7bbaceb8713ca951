/*
 * Holds a RecyclerView and a ViewPager2 of one layout, each found by the id matching its field
 * name.
 */
package com.valsavia.specialword.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.aiwenzhangshengchen.xzfzgj.R;

/**
 * Binds the views of R.layout.aq.
 */
public final class FragmentPhraseDataBinding {

    public final RecyclerView recyclerView;
    public final ViewPager2 viewPager;

    /**
     * A missing id leaves its field null rather than failing here.
     */
    private FragmentPhraseDataBinding(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static FragmentPhraseDataBinding bind(View root) {
        return new FragmentPhraseDataBinding(root);
    }
}
