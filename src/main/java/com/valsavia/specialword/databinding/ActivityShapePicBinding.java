/*
 * Finds by id the coordinator, a SvgShapeView and two TextViews of one layout, and keeps them in
 * final fields.
 */
package com.valsavia.specialword.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.specialword.customview.SvgShapeView;

/**
 * Binds the views of R.layout.s.
 */
public final class ActivityShapePicBinding {

    public final CoordinatorLayout coordinator;
    /**
     * SvgShapeView draws its image uncut until binding is called with a shape resource.
     */
    public final SvgShapeView svgShapeView;
    public final TextView tvImport;
    public final TextView tvExport;

    private ActivityShapePicBinding(View root) {
        coordinator = root.findViewById(R.id.coordinator);
        svgShapeView = root.findViewById(R.id.svgShapeView);
        tvImport = root.findViewById(R.id.tvImport);
        tvExport = root.findViewById(R.id.tvExport);
    }

    public static ActivityShapePicBinding bind(View root) {
        return new ActivityShapePicBinding(root);
    }
}
