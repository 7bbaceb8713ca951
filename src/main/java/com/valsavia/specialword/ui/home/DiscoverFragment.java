/*
 * Wires the four tool entries of the discover screen to their activities. On each click, the
 * entry's colour resource is resolved to an int with the fragment's context and passed to that
 * tool's static launcher along with the context. No state is kept between clicks, and no arguments
 * are read.
 */
package com.valsavia.specialword.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.specialword.base.BaseFragment;
import com.valsavia.specialword.databinding.FragmentDiscoverBinding;

/**
 * The first tab: one entry per tool; each tool opens on its entry's colour.
 */
public class DiscoverFragment extends BaseFragment<FragmentDiscoverBinding> {

    public DiscoverFragment() {
        super(R.layout.fragment_discover);
    }

    /**
     * This is a plain factory: no arguments bundle is set, so the fragment needs nothing from the
     * caller.
     */
    public static DiscoverFragment getInstance() {
        return new DiscoverFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.tvHidePic.setOnClickListener(v -> {
            // ContextCompat.getColor returns the final ARGB int, so the launched screen gets a
            // ready colour rather than a resource id.
            int color = ContextCompat.getColor(mContext, R.color.discover_hide_pic);
            HidePicActivity.launch(mContext, color);
        });
        mBinding.tvShapePic.setOnClickListener(v -> {
            int color = ContextCompat.getColor(mContext, R.color.discover_shape_pic);
            ShapePicActivity.start(mContext, color);
        });
        mBinding.tvSensitiveCheck.setOnClickListener(v -> {
            int color = ContextCompat.getColor(mContext, R.color.discover_sensitive_check);
            SensitiveCheckActivity.start(mContext, color);
        });
        mBinding.tvWordsReplace.setOnClickListener(v -> {
            int color = ContextCompat.getColor(mContext, R.color.discover_words_replace);
            WordsReplaceActivity.start(mContext, color);
        });
    }
}
