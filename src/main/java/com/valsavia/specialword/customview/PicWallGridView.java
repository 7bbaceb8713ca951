/*
 * Fills a fixed three-column grid with nine blank coloured cells in single-choice mode, where each
 * item is just its position. The grid marks the checked cell as activated, which switches its
 * background from light grey to the accent colour.
 */
package com.valsavia.specialword.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * A nine-grid preview of a picture wall; the checked cell stands out.
 */
public class PicWallGridView extends GridView {

    public PicWallGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setHorizontalSpacing(2);
        setVerticalSpacing(2);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 9;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = new View(parent.getContext());
                    StateListDrawable background = new StateListDrawable();
                    // The activated entry goes first because a StateListDrawable uses the first
                    // matching entry, and the empty state set matches any state.
                    background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(Color.rgb(255, 120, 60)));
                    background.addState(new int[0], new ColorDrawable(Color.LTGRAY));
                    convertView.setBackground(background);
                }
                // Set on every call, not only on creation, because cell height follows the grid's
                // current height. Three rows share it after two 2 px gaps, so a 304 px grid gives
                // 100 px cells.
                convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, (parent.getHeight() - 4) / 3));
                return convertView;
            }
        });
    }
}
