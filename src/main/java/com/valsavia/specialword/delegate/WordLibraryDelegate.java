/*
 * Lists synonym libraries in a vertical list with dividers, each row showing the library name. Row
 * taps and two action views forward the bound SynonymsLibraryBean to one OnItemActionListener: a
 * row tap opens it, and the action views edit or delete it. The action views are hidden for
 * libraries whose isEditable is false, so only editable libraries can reach onEdit and onDelete.
 */
package com.valsavia.specialword.delegate;

import android.app.Activity;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.specialword.base.BaseRecyclerViewManager;
import com.valsavia.specialword.bean.SynonymsLibraryBean;

import java.util.ArrayList;

/**
 * List of the synonym libraries. A row opens its library; custom (editable) libraries can also be
 * edited and deleted.
 */
public class WordLibraryDelegate extends BaseRecyclerViewManager {

    /**
     * Callbacks receive the bean itself, not its position, so they stay correct if the list
     * changes after the row was bound.
     */
    public interface OnItemActionListener {
        void onEdit(SynonymsLibraryBean bean);

        void onDetail(SynonymsLibraryBean bean);

        void onDelete(SynonymsLibraryBean bean);
    }

    public OnItemActionListener listener;

    public WordLibraryDelegate(Activity activity, OnItemActionListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<SynonymsLibraryBean, BaseViewHolder>(R.layout.item_word_library, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, SynonymsLibraryBean item) {
                helper.setText(R.id.tv_library_name, item.getName());
                // setGone with true hides the view. Both actions follow isEditable, so a library
                // that cannot be edited shows only its name.
                helper.setGone(R.id.tv_library_edit, !item.isEditable());
                helper.setGone(R.id.tv_library_delete, !item.isEditable());
                // The listeners are set again on every bind, so a recycled row always forwards the
                // item it currently shows.
                helper.getView(R.id.tv_library_edit).setOnClickListener(v -> listener.onEdit(item));
                helper.getView(R.id.tv_library_delete).setOnClickListener(v -> listener.onDelete(item));
                helper.itemView.setOnClickListener(v -> listener.onDetail(item));
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // The vertical divider matches the orientation of the LinearLayoutManager below, which
        // defaults to vertical.
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }
}
