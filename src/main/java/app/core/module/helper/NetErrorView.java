package app.core.module.helper;

import android.content.Context;
import android.widget.LinearLayout;

import com.shared.core.util.EmptyViewHelper;

/**
 * The view shown while the synonym libraries aren't there: a message and a retry button.
 */
public class NetErrorView {

    public static LinearLayout create(Context context, Runnable retry) {
        return EmptyViewHelper.create(context, "词库加载失败", "重试", retry);
    }
}
