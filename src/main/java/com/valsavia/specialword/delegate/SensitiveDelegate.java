/*
 * Lists sensitive-word entries, each row showing the word and its type names joined with the 、
 * separator. updateTextWidth measures a sample string and stores a width, and convert applies that
 * width to the word view of every row bound afterwards so the words line up in one column.
 */
package com.valsavia.specialword.delegate;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.specialword.base.BaseRecyclerViewManager;
import com.valsavia.specialword.entity.SensitiveEntity;

import java.util.ArrayList;

import com.blankj.utilcode.util.SizeUtils;

public class SensitiveDelegate extends BaseRecyclerViewManager {


    /**
     * Pixel width for the word view. The default of 0 leaves the layout's own width in place.
     */
    public int textWidth;

    public SensitiveDelegate(Activity activity){
        super(activity);
    }


    @Override
    public BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<SensitiveEntity, BaseViewHolder>(R.layout.bh, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, SensitiveEntity item) {

                if(textWidth!=0){
                    View view = helper.getView(R.id.ym);
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = textWidth;
                    view.setLayoutParams(layoutParams);
                }

                helper.setText(R.id.ym,item.getWord());
                StringBuilder words = new StringBuilder();
                // The separator goes before every type except the first. For example, types a and
                // b give a、b, and an empty list leaves the text empty.
                for(String w : item.getTypes()){
                    if(words.length()>0){
                        words.append("、");
                    }
                    words.append(w);
                }
                helper.setText(R.id.yi,words);

            }
        };
    }

    public void updateTextWidth(String text){
        final Paint tp = new Paint();
        tp.setTextSize(SizeUtils.sp2px(15.0F));
        // Measured at 15sp plus 20dp of room. For example, a 60px measurement with 20dp equal to
        // 40px gives 100. Rows already bound keep their old width until they are bound again.
        textWidth = (int) tp.measureText(text) + SizeUtils.dp2px(20.0F);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

            }
        };
    }

}
