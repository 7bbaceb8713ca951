package app.ui.common.listener;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/**
 * Selection callback of CursorRecyclerView, and the permission dialogs of PermissionHelper: a
 * dialog's confirm asks the system for the permissions and hands the granted ones to onConfirm.
 */
public interface OnSelectListener {

    void onSelect(int position);

    interface PermissionDialogListener {
        void onConfirm(List<String> permission);
    }

    static void showPermissionRationale(Activity activity, String title, String message, String[] permissions, PermissionDialogListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> PermissionUtils.permission(permissions)
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> granted) {
                                if (listener != null) listener.onConfirm(granted);
                            }

                            @Override
                            public void onDenied(List<String> deniedForever, List<String> denied) {
                            }
                        }).request())
                .show();
    }

    /** Shown when the storage permission is missing; confirm asks for the storage group. */
    static void showDeniedDialog(Activity activity, String title, PermissionDialogListener listener) {
        showPermissionRationale(activity, title, "未获得存储权限，此功能无法使用，请授权。", new String[]{PermissionConstants.STORAGE}, listener);
    }
}
