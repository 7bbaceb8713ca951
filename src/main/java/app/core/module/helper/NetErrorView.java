package app.core.module.helper;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view shown while the synonym libraries aren't there: a message and a retry button.
 */
public class NetErrorView {

    public static LinearLayout create(Context context, Runnable retry) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText("词库加载失败");
        Button button = new Button(context);
        button.setText("重试");
        button.setOnClickListener(v -> retry.run());
        layout.addView(message);
        layout.addView(button);
        return layout;
    }
}
