/*
 * Finds by id two EditText fields, a FlowLayout, several containers and TextViews, and keeps each
 * in a final field once bind runs.
 */
package com.valsavia.specialword.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.specialword.customview.FlowLayout;

/**
 * Binds the views of R.layout.r.
 */
public final class ActivitySensitiveCheckBinding {

    /**
     * Field names are the snake_case ids in camelCase.
     */
    public final TextView clHint;
    public final FrameLayout fl;
    /**
     * Declared as a plain View, so any view type may sit under group_data.
     */
    public final View groupData;
    /**
     * FlowLayout converts the layout params of views added to it into MarginLayoutParams when they
     * are not already that type.
     */
    public final FlowLayout flowlayout;
    public final EditText etInput;
    public final TextView ivPasteInput;
    public final TextView ivClearInput;
    public final TextView tvDetect;
    public final TextView tvPinyin;
    public final EditText etResult;
    public final TextView ivClearResult;
    public final TextView ivCopyResult;
    public final ConstraintLayout clWords;
    public final TextView tvWords;
    public final TextView ivWordsArrow;

    /**
     * An id absent from root leaves its field null, and a view of a different type under an id
     * throws ClassCastException during construction.
     */
    private ActivitySensitiveCheckBinding(View root) {
        clHint = root.findViewById(R.id.cl_hint);
        fl = root.findViewById(R.id.fl);
        groupData = root.findViewById(R.id.group_data);
        flowlayout = root.findViewById(R.id.flowlayout);
        etInput = root.findViewById(R.id.et_input);
        ivPasteInput = root.findViewById(R.id.iv_paste_input);
        ivClearInput = root.findViewById(R.id.iv_clear_input);
        tvDetect = root.findViewById(R.id.tv_detect);
        tvPinyin = root.findViewById(R.id.tv_pinyin);
        etResult = root.findViewById(R.id.et_result);
        ivClearResult = root.findViewById(R.id.iv_clear_result);
        ivCopyResult = root.findViewById(R.id.iv_copy_result);
        clWords = root.findViewById(R.id.cl_words);
        tvWords = root.findViewById(R.id.tv_words);
        ivWordsArrow = root.findViewById(R.id.iv_words_arrow);
    }

    public static ActivitySensitiveCheckBinding bind(View root) {
        return new ActivitySensitiveCheckBinding(root);
    }
}
