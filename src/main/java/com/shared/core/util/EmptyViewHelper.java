package com.shared.core.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.shared.core.callback.RetryCallback;

import app.net.api.common.EmptyView;

/**
 * The empty view with a retry button, shown while a list has no data to show.
 */
public class EmptyViewHelper {

    public static View create(Context context, RetryCallback callback) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(EmptyView.create(context));
        Button retry = new Button(context);
        retry.setText("重试");
        retry.setOnClickListener(v -> callback.onRetry());
        layout.addView(retry);
        return layout;
    }
}
