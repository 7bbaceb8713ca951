/*
 * Shows phrase beans as selectable text rows in a four-span grid, with a visual style fixed at
 * construction. The adapter from createAdapter binds each bean's character value to a TextView and
 * styles the row by style. createLayoutManager uses the same style to decide how many spans each
 * row takes. A tap records the row in selectedPosition, redraws the list so only that row shows as
 * selected, and passes the row's text to the listener when one is set.
 */
package com.valsavia.specialword.delegate;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.specialword.base.BaseRecyclerViewManager;
import com.valsavia.specialword.bean.PhraseJsonBean;

import java.util.ArrayList;

import com.blankj.utilcode.util.SizeUtils;
import android.os.SystemClock;

public class PhraseDelegate extends BaseRecyclerViewManager {

    /**
     * Created on first use by createBackground and then reused for every row in style 2, so all
     * those rows share one drawable instance.
     */
    public GradientDrawable selectedBackground;
    /**
     * Adapter index of the highlighted row. The start value of -1 matches no index, so no row is
     * selected at first.
     */
    public int selectedPosition = -1;
    public OnPhraseSelectListener listener;
    /**
     * Drives both the row look in convert and the span size in createLayoutManager; values 1, 2
     * and 3 have their own cases, and any other value falls to the default.
     */
    public int style;
    public int padding;
    public int color;



    public PhraseDelegate(Fragment fragment,int style,OnPhraseSelectListener listener){
        super(fragment);
        this.listener = listener;
        this.style = style;
        // 10dp converted to pixels once here and reused for padding and margins on each bind.
        this.padding = SizeUtils.dp2px(10.0F);
        this.color = ContextCompat.getColor(this.context, R.color.bv);
    }

    /**
     * Builds a rectangle with a 5dp corner radius, filled with the color resolved in the
     * constructor, and returns that same object on later calls.
     */
    public final Drawable createBackground() {
        if (this.selectedBackground == null) {
            this.selectedBackground = new GradientDrawable();
            this.selectedBackground.setShape(GradientDrawable.RECTANGLE);
            this.selectedBackground.setCornerRadius(SizeUtils.dp2px(5.0F));
            this.selectedBackground.setColor(color);

        }
        return this.selectedBackground;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<PhraseJsonBean, BaseViewHolder>(R.layout.bf,new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, PhraseJsonBean item) {
                if(item==null)return;
                // The index is found by equality, so equal beans resolve to the first match. The
                // value is captured here for the click handler below.
                final int position = getData().indexOf(item);
                TextView textView = helper.getView(R.id.ym);
                textView.setText(item.getCharValue());
                // Selected state is set on every bind, so a recycled view never keeps the
                // highlight from the row it showed before.
                textView.setSelected(position == selectedPosition);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)textView.getLayoutParams();

                // Text sizes are in sp. Style 2 also adds 10dp margins and the shared background,
                // and both styles 2 and 3 hide the l6 view.
                switch (style){
                    case 1:
                        textView.setTextSize(15);
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        textView.setPadding(padding, padding, 5, padding);
                        break;
                    case 2:
                        layoutParams.setMargins(padding,padding,padding,padding);
                        textView.setTextSize(15);
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        textView.setPadding(padding, 0, 0, padding);
                        textView.setLayoutParams(layoutParams);
                        textView.setBackground(createBackground());
                        helper.getView(R.id.l6).setVisibility(View.GONE);
                        break;
                    case 3:
                        textView.setTextSize(23);
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(1, padding, 1, padding);
                        helper.getView(R.id.l6).setVisibility(View.GONE);
                        break;
                    default:
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        textView.setTextSize(16);
                        textView.setPadding(padding, padding, padding, padding);


                }


                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.P)
                    @Override
                    public void onClick(View view) {
                        // notifyDataSetChanged rebinds every row, which clears the previous
                        // highlight and draws the new one.
                        selectedPosition = position;
                        notifyDataSetChanged();
                        SystemClock.sleep(50L);
                        if(listener!=null){
                            // The listener gets the text shown in the row, not the bean.
                            listener.onSelect(textView.getText());
                        }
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
                // Only a 5dp gap below each item is added, with no side spacing.
                outRect.bottom = SizeUtils.dp2px(5.0F);
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Span size 2 of 4 puts two items on a row (style 1), 1 puts four on a row (style 3), and
        // 4 gives each item a full row for all other styles.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (style){
                    case 1:
                        return 2;
                    case 3:
                        return 1;
                    default:
                        return 4;

                }
            }
        });

        return gridLayoutManager;
    }


    public interface OnPhraseSelectListener {
        void onSelect(CharSequence text);
    }

}
