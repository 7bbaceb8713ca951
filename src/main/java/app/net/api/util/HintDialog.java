/*
 * Shows a dialog explaining, in four steps, how the sensitive-word check screen is used.
 */
package app.net.api.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * How the sensitive-word check is used.
 */
public class HintDialog {

    public static void show(Activity activity) {
        // The button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("使用说明")
                .setMessage("1. 勾选要检测的敏感词/违禁词分组，可多选；\n"
                        + "2. 输入或粘贴要检测的文本；\n"
                        + "3. 点“检测并标出”，查到的词在结果中以分组的颜色标出；点“检测并转拼音”，查到的词在结果中写成拼音；\n"
                        + "4. 查到的词和所属分组列在下方，可上拉查看。")
                .setPositiveButton("我知道了", null)
                .show();
    }
}
