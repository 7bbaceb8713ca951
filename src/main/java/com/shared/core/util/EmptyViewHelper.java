package com.shared.core.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shared.core.callback.RetryCallback;

import app.net.api.common.EmptyView;

/**
 * The empty view with a retry button, shown while a list has no data to show.
 */
public class EmptyViewHelper {

    public static View create(Context context, RetryCallback callback) {
        return create(context, "暂无数据", "重试", callback::onRetry);
    }

    /**
     * The message over a button that runs the action.
     */
    public static LinearLayout create(Context context, String message, String label, Runnable action) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = EmptyView.create(context);
        text.setText(message);
        layout.addView(text);
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(v -> action.run());
        layout.addView(button);
        return layout;
    }
}
