/*
 * Holds a FrameLayout container, a TextView and the bottom tab bar, each found by id when bind is
 * called.
 */
package com.valsavia.specialword.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.specialword.customview.BottomNavigation;

/**
 * Binds the views of R.layout.k.
 */
public final class ActivityMainBinding {

    public final FrameLayout container;
    public final TextView ivRefresh;
    /**
     * A BottomNavigation, which needs setHelper before any tab can be selected.
     */
    public final BottomNavigation nav;

    private ActivityMainBinding(View root) {
        container = root.findViewById(R.id.container);
        ivRefresh = root.findViewById(R.id.ivRefresh);
        nav = root.findViewById(R.id.nav);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
