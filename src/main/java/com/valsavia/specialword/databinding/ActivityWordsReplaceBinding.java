/*
 * Finds by id the views of a screen with input and result EditTexts, a FlowLayout, containers and
 * several TextViews, keeping each in a final field.
 */
package com.valsavia.specialword.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.specialword.customview.FlowLayout;

/**
 * Binds the views of R.layout.u.
 */
public final class ActivityWordsReplaceBinding {

    public final TextView clLibrary;
    public final TextView clHint;
    public final FrameLayout fl;
    /**
     * A plain View type, so any view may sit under group_data.
     */
    public final View groupData;
    public final FlowLayout flowlayout;
    public final EditText etInput;
    public final TextView ivPasteInput;
    public final TextView ivClearInput;
    public final TextView tvExecute;
    public final EditText etResult;
    public final TextView ivClearResult;
    public final TextView ivCopyResult;

    private ActivityWordsReplaceBinding(View root) {
        // Field names are the ids in camelCase. A missing id leaves its field null, and a
        // different view type throws ClassCastException.
        clLibrary = root.findViewById(R.id.cl_library);
        clHint = root.findViewById(R.id.cl_hint);
        fl = root.findViewById(R.id.fl);
        groupData = root.findViewById(R.id.group_data);
        flowlayout = root.findViewById(R.id.flowlayout);
        etInput = root.findViewById(R.id.et_input);
        ivPasteInput = root.findViewById(R.id.iv_paste_input);
        ivClearInput = root.findViewById(R.id.iv_clear_input);
        tvExecute = root.findViewById(R.id.tv_execute);
        etResult = root.findViewById(R.id.et_result);
        ivClearResult = root.findViewById(R.id.iv_clear_result);
        ivCopyResult = root.findViewById(R.id.iv_copy_result);
    }

    /**
     * Each call builds a fresh binding from root; no lookup is cached.
     */
    public static ActivityWordsReplaceBinding bind(View root) {
        return new ActivityWordsReplaceBinding(root);
    }
}
