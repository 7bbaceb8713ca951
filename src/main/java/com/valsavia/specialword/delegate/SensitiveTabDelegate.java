/*
 * Shows sensitive-word categories as a two-column grid of checkbox rows and keeps the checked ones
 * in selectedItems. Each bind reads membership from that list. A tap toggles the item in the list
 * and redraws the grid, so the list alone records what is checked.
 */
package com.valsavia.specialword.delegate;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.specialword.base.BaseRecyclerViewManager;
import com.valsavia.specialword.bean.SensitiveJsonBean;
import com.valsavia.specialword.customview.SmoothCheckBox;

import java.util.ArrayList;

import com.blankj.utilcode.util.SizeUtils;

public class SensitiveTabDelegate extends BaseRecyclerViewManager {

    /**
     * convert and the tap handler both read and change this list, so it must be assigned before
     * the first row binds. Membership uses equals, so an equal bean also counts as checked.
     */
    public ArrayList<SensitiveJsonBean> selectedItems;

    @Override
    public BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<SensitiveJsonBean, BaseViewHolder>(R.layout.bi, new ArrayList<>()) {

            @Override
            public void convert(BaseViewHolder helper, final SensitiveJsonBean item) {
                SmoothCheckBox checkBox = helper.getView(R.id.checkbox);
                // The checked state is reapplied on each bind, so recycled rows match the list.
                checkBox.setChecked(selectedItems.contains(item),true);
                // An empty or null type shows as blank text.
                helper.setText(R.id.ub,TextUtils.isEmpty(item.getType())?"":item.getType());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(selectedItems.contains(item)){
                            selectedItems.remove(item);
                        }else{
                            selectedItems.add(item);
                        }
                        // Redrawing the whole grid runs convert again, which updates this row's
                        // checkbox from the list.
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap to the right of and below each cell.
                outRect.right = SizeUtils.dp2px(10.0F);
                outRect.bottom = SizeUtils.dp2px(10.0F);
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context,2);
    }

    /**
     * Passes no Activity to the base class.
     */
    protected SensitiveTabDelegate() {
        super((Activity) null);
    }
}
