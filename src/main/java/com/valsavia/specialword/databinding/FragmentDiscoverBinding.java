/*
 * Finds four TextViews of one layout by ids equal to their field names and keeps them for direct
 * access.
 */
package com.valsavia.specialword.databinding;

import android.view.View;
import android.widget.TextView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;

/**
 * Binds the views of R.layout.fragment_discover.
 */
public final class FragmentDiscoverBinding {

    public final TextView tvHidePic;
    public final TextView tvShapePic;
    public final TextView tvSensitiveCheck;
    public final TextView tvWordsReplace;

    /**
     * root must contain these ids. A missing one leaves its field null, and a view other than a
     * TextView there throws ClassCastException.
     */
    private FragmentDiscoverBinding(View root) {
        tvHidePic = root.findViewById(R.id.tvHidePic);
        tvShapePic = root.findViewById(R.id.tvShapePic);
        tvSensitiveCheck = root.findViewById(R.id.tvSensitiveCheck);
        tvWordsReplace = root.findViewById(R.id.tvWordsReplace);
    }

    public static FragmentDiscoverBinding bind(View root) {
        return new FragmentDiscoverBinding(root);
    }
}
