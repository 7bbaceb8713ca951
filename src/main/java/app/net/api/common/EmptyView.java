package app.net.api.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The view shown in place of a list that has no data.
 */
public class EmptyView {

    public static TextView create(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("暂无数据");
        return text;
    }
}
