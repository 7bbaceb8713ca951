/*
 * Holds a CommonTabLayout and a ViewPager2 of one layout, found by id when bind is called.
 */
package com.valsavia.specialword.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the views of R.layout.ap.
 */
public final class FragmentPhraseBinding {

    public final CommonTabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Neither view is configured here, and the tabs are not linked to the pages.
     */
    private FragmentPhraseBinding(View root) {
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static FragmentPhraseBinding bind(View root) {
        return new FragmentPhraseBinding(root);
    }
}
