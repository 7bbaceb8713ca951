/*
 * Shows a horizontal row of drawable ids as image items, with no item decoration, and highlights
 * at most one of them. A tap goes through select, which stores the position, rebinds every row so
 * only that row carries the highlight, and emits the drawable id at that position to the
 * ValueEmitter given at construction. The selected index is state shared with convert, which reads
 * it on each bind. It starts at -1, which matches no position, so nothing is highlighted until the
 * first selection.
 */
package com.valsavia.specialword.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.specialword.base.BaseRecyclerViewManager;

import java.util.List;

import app.net.api.emit.ValueEmitter;

/**
 * Horizontal strip of shape icons. The selected one is marked, and selecting one hands its
 * drawable id to the listener.
 */
public class SliceShapeDelegate extends BaseRecyclerViewManager {

    public ValueEmitter<Integer> listener;
    public int selected = -1;

    public SliceShapeDelegate(Activity activity, ValueEmitter<Integer> listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_slice_shape) {
            @Override
            protected void convert(final BaseViewHolder helper, Integer item) {
                helper.setImageResource(R.id.ivShape, item);
                // Example: after select(2) only the row at layout position 2 gets the peach
                // rgb(255, 214, 170) fill. Every other row is set back to transparent, which
                // matters because a recycled view keeps the colour of its last bind.
                helper.itemView.setBackgroundColor(helper.getLayoutPosition() == selected ? Color.rgb(255, 214, 170) : Color.TRANSPARENT);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not captured at bind, so it
                        // reflects moves made since this row was bound.
                        select(helper.getBindingAdapterPosition());
                    }
                });
            }
        };
    }

    @SuppressWarnings("unchecked")
    public void setIcons(List<Integer> icons) {
        setData(icons);
    }

    /**
     * The index is stored before notifyDataSetChanged so the rebind highlights the new row. The
     * listener is told last, with the id looked up in the current data list.
     */
    public void select(int position) {
        selected = position;
        adapter.notifyDataSetChanged();
        listener.onNext((Integer) getData().get(position));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }
}
