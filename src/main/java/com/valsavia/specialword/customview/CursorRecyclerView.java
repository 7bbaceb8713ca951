/*
 * Wraps a RecyclerView in a RelativeLayout with an indicator image, snaps items with a
 * LinearSnapHelper and reports the adapter position of the snapped item to an OnSelectListener
 * when scrolling stops. Every constructor chains to the three-argument one, which calls initView.
 * initView inflates the child views, attaches snapping and the scroll listener, sizes the views
 * from the screen width and then adds the inflated tree. The listener is read on each idle event,
 * so it can be set at any time after construction.
 */
package com.valsavia.specialword.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;

import app.ui.common.listener.OnSelectListener;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 带游标的RecyclerView，滚动停止时回调吸附项的位置
 */
public class CursorRecyclerView extends RelativeLayout {
    /**
     * 指示器图片
     */
    public ImageView indicator;
    /**
     * RecyclerView
     */
    public RecyclerView recyclerView;

    /**
     * LinearSnapHelper
     */
    public LinearSnapHelper snapHelper;
    /**
     * 选择监听器
     */
    public OnSelectListener onSelectListener;

    public CursorRecyclerView(Context context) {
        this(context, null);
    }

    public CursorRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CursorRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs during construction, so indicator, recyclerView and snapHelper are non-null before
        // any caller can reach them.
        initView(context);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /***
     * 根据屏幕宽度更新布局大小
     */
    public final void updateLayoutSizes() {
        ViewGroup.LayoutParams lp = this.indicator.getLayoutParams();
        // The indicator is a square sized from the screen width. For example, a 1080 px width
        // gives (int) 37.8 = 37 px per side.
        lp.height = lp.width = (int) (ScreenUtils.getScreenWidth() * 0.035f); //指示器大小，长宽相等
        this.indicator.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) this.recyclerView.getLayoutParams();
        lp2.width = ScreenUtils.getScreenWidth();
        // getScreenWidth() is integer-valued, so /9 is integer division. A 1080 px width gives 120.
        lp2.height = ScreenUtils.getScreenWidth() / 9;
        this.recyclerView.setLayoutParams(lp2);

    }


    /**
     * 初始化视图
     *
     * @param context
     */
    public final void initView(Context context) {

        // The view is inflated with no parent, so the root's XML layout attributes are dropped.
        // Explicit params are supplied when it is added below.
        View view = LayoutInflater.from(context).inflate(R.layout.bo, null, false);
        this.indicator = view.findViewById(R.id.ki);
        this.recyclerView = view.findViewById(R.id.r2);

        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this.recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // An idle state with no children has nothing to snap to, so it sends no
                        // callback.
                        if (recyclerView.getChildCount() > 0) {
                            try {
                                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                if (layoutManager == null) return;
                                View currentView = snapHelper.findSnapView(layoutManager);
                                if (currentView == null) return;
                                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) currentView.getLayoutParams();
                                // The position is passed on unchecked, so the listener may receive
                                // RecyclerView.NO_POSITION (-1).
                                int currentPosition = params.getViewAdapterPosition();
                                if (onSelectListener != null) onSelectListener.onSelect(currentPosition);
                            } catch (Exception e) {
                                // Any failure, such as params that are not
                                // RecyclerView.LayoutParams, is only printed, and no callback is
                                // made for that stop.
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });

        // Must come after the findViewById calls, because it dereferences indicator and
        // recyclerView.
        updateLayoutSizes();

        // The wrapper is as wide as the screen, and its height wraps the inflated content.
        LayoutParams params = new LayoutParams(ScreenUtils.getScreenWidth(), LayoutParams.WRAP_CONTENT);
        addView(view, params);
    }

}
