/*
 * Binds phrase tabs to rows that show their names, and tracks one selected position, starting at
 * the first tab. A tap stores the row's adapter position and rebinds every row so only that row is
 * in the selected state. It then reports the same position to the OnTabChangeListener. clear
 * resets the selection to 0 before the base class clears the data.
 */
package com.valsavia.specialword.delegate;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.specialword.base.BaseRecyclerViewManager;
import com.valsavia.specialword.bean.PhraseTabBean;

import java.util.ArrayList;

/**
 * Side list of phrase tabs. The selected tab is highlighted; a tap selects it and tells the
 * listener its position.
 */
public class TabDelegate extends BaseRecyclerViewManager {

    public int selectedPosition = 0;
    public OnTabChangeListener listener;

    public TabDelegate(Fragment fragment, OnTabChangeListener listener) {
        super(fragment);
        this.listener = listener;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<PhraseTabBean, BaseViewHolder>(R.layout.item_phrase_tab, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PhraseTabBean item) {
                helper.setText(R.id.tv_tab_name, item.getTabName());
                // This uses the view's selected state rather than a colour, so how a selected row
                // looks is left to the item layout. Setting false on all other rows is what clears
                // an old highlight from recycled rows.
                helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
                helper.itemView.setOnClickListener(v -> {
                    // The position is stored before the rebind so convert sees the new value. The
                    // listener gets the same index; for example, tapping the third tab reports 2.
                    selectedPosition = helper.getAdapterPosition();
                    notifyDataSetChanged();
                    listener.onTabSelected(selectedPosition);
                });
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /** New tabs start again at the first one, as the pager does. */
    @Override
    public void clear() {
        // The reset comes before super.clear so any rebind it causes already sees position 0.
        selectedPosition = 0;
        super.clear();
    }

    public interface OnTabChangeListener {
        void onTabSelected(int pos);
    }
}
