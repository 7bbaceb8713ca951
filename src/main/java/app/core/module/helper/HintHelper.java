/*
 * Opens a dialog that lists the steps for using the words replace screen.
 */
package app.core.module.helper;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows how the words replace screen is used.
 */
public class HintHelper {

    public static void show(Activity activity) {
        // The only button has a null listener, so tapping it just closes the dialog.
        new AlertDialog.Builder(activity).setTitle("使用说明")
                .setMessage("1. 勾选要使用的词库；\n2. 输入或粘贴文本；\n3. 点击替换，文中的词换成所选词库里的同义词；\n4. 自定义词库可在词库管理中新建、编辑、导入和导出。")
                .setPositiveButton("知道了", null).show();
    }
}
