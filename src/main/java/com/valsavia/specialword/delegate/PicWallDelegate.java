/*
 * Shows a horizontal strip of picture-wall tiles, one per Integer in the adapter data, and reports
 * taps to a listener with the tapped value and its index. Each tile is sized from the screen width
 * and hands its value to the PicWallGridView inside the row.
 */
package com.valsavia.specialword.delegate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.specialword.base.BaseRecyclerViewManager;
import com.valsavia.specialword.customview.PicWallGridView;

import java.util.ArrayList;

import com.blankj.utilcode.util.ScreenUtils;

public class PicWallDelegate extends BaseRecyclerViewManager {

    public OnPicSelectListener listener;

    public PicWallDelegate(Activity activity,OnPicSelectListener listener){
        super(activity);
        this.listener = listener;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.bg,new ArrayList<>()) {

            @Override
            public void convert(BaseViewHolder helper, final Integer item) {

                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                // Eight tiles fill the screen width, and the height is 1.5 times the width,
                // truncated. For example, a 1080px screen gives 135 by 202.
                layoutParams.width = ScreenUtils.getScreenWidth()/8;
                layoutParams.height = (int) (layoutParams.width * 1.5f);
                helper.itemView.setLayoutParams(layoutParams);

                PicWallGridView gridView = helper.getView(R.id.jy);
                gridView.setItemChecked(item,true);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener!=null){
                            // The index is found by equality on the boxed Integer, so equal values
                            // report the first matching index. When no listener is set, taps do
                            // nothing.
                            listener.onSelect(item,getData().indexOf(item));
                        }
                    }
                });
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Horizontal and not reversed, so tiles run left to right with the fixed width set in
        // convert.
        return new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }


    public interface OnPicSelectListener{
        void onSelect(Integer res,int position);
    }

}
