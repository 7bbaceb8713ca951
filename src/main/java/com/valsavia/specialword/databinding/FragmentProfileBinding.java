/*
 * Holds the TextView with id tvElderMode of one layout, found when bind is called; the field is
 * null if root has no such id.
 */
package com.valsavia.specialword.databinding;

import android.view.View;
import android.widget.TextView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;

/**
 * Binds the views of R.layout.as.
 */
public final class FragmentProfileBinding {

    public final TextView tvElderMode;

    private FragmentProfileBinding(View root) {
        tvElderMode = root.findViewById(R.id.tvElderMode);
    }

    public static FragmentProfileBinding bind(View root) {
        return new FragmentProfileBinding(root);
    }
}
