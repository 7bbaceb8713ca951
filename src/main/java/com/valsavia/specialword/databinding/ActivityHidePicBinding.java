/*
 * Looks up each view of one layout by id, once, when bind is called, and keeps it in a final field
 * for direct access.
 */
package com.valsavia.specialword.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ai.aiwenzhangshengchen.xzfzgj.R;

/**
 * Binds the views of R.layout.i.
 */
public final class ActivityHidePicBinding {

    public final CoordinatorLayout coordinator;
    public final ConstraintLayout clFront;
    public final ConstraintLayout clBehind;
    public final ImageView ivFront;
    public final ImageView ivFrontAdd;
    public final ImageView ivBehind;
    public final ImageView ivBehindAdd;
    /**
     * A ConstraintLayout Group: setting its visibility sets that of every view it references.
     */
    public final Group gpProduce;
    public final ImageView imageView;
    public final TextView tvImport;
    public final TextView tvExport;

    private ActivityHidePicBinding(View root) {
        // Each lookup searches the tree under root, so root must be the inflated layout. An id not
        // found leaves its field null, and a view of another type under that id throws
        // ClassCastException here.
        coordinator = root.findViewById(R.id.coordinator);
        clFront = root.findViewById(R.id.clFront);
        clBehind = root.findViewById(R.id.clBehind);
        ivFront = root.findViewById(R.id.ivFront);
        ivFrontAdd = root.findViewById(R.id.ivFrontAdd);
        ivBehind = root.findViewById(R.id.ivBehind);
        ivBehindAdd = root.findViewById(R.id.ivBehindAdd);
        gpProduce = root.findViewById(R.id.gpProduce);
        imageView = root.findViewById(R.id.imageView);
        tvImport = root.findViewById(R.id.tvImport);
        tvExport = root.findViewById(R.id.tvExport);
    }

    /**
     * Every call builds a new binding; nothing is cached.
     */
    public static ActivityHidePicBinding bind(View root) {
        return new ActivityHidePicBinding(root);
    }
}
