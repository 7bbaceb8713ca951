/*
 * Checks and requests the camera and external-storage runtime permissions, reporting to a
 * PermissionCallback that may be null. Each method first runs a check through AdEnabled. When that
 * check fails, it shows a dialog from OnSelectListener and does not call the callback. Otherwise
 * it uses PermissionUtils to request any permission not yet granted and forwards the result.
 */
package app.net.api.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;

import app.net.api.download.PermissionCallback;
import app.common.net.download.AdEnabled;
import app.ui.common.listener.OnSelectListener;

public class PermissionHelper {
    /**
     * When the AdEnabled check fails, only the rationale dialog is shown. Its confirm handler just
     * shows a toast, so the callback is never called on this path.
     */
    public static void requestCamera(final Activity activity, final PermissionCallback callback) {
        String[] permValues = {"android.permission.CAMERA"};

        if (!AdEnabled.hasPermissions(Utils.getApp(), permValues)) {
            OnSelectListener.showPermissionRationale(activity, "相机权限申请", "温馨提醒：为了正常使用此功能，需要您授权相机权限哦~", permValues, new OnSelectListener.PermissionDialogListener() {
                @Override
                public void onConfirm(List<String> permission) {
                    // 授权相机权限成功后执行的操作
                    ToastUtils.showShort("相机权限申请成功！");
                }

            });
        } else {
            // If the permission is already granted, onGranted runs at once on the calling thread,
            // without a system prompt.
            if (!PermissionUtils.isGranted(permValues)) {
                PermissionUtils permission = PermissionUtils.permission(permValues);
                permission.callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        // Denials that are not permanent are not forwarded, so after a plain
                        // refusal the callback gets neither onGranted nor onDenied.
                        if (permissionsDeniedForever.size() > 0) {
                            if (callback != null) {
                                callback.onDenied(permissionsDeniedForever);
                            }
                        }
                    }
                });
                // The request is made only after the FullCallback is attached, so the result
                // reaches it.
                permission.request();
            } else {
                if (callback != null) {
                    callback.onGranted();
                }
            }
        }
    }


    public static void requestStorage(final Activity activity, final PermissionCallback callback) {
        //检查是否具有读取设备存储的权限
        boolean has = AdEnabled.hasStoragePermission(Utils.getApp());
        if (!has) {
            //如果没有权限则发起请求
            OnSelectListener.showDeniedDialog(activity, "存储权限申请", new OnSelectListener.PermissionDialogListener() {
                @Override
                public void onConfirm(List<String> permission) {
                    // 授权存储权限成功后执行的操作
                    ToastUtils.showShort("存储权限申请成功！");

                }

            });
            // This early return leaves the callback uncalled, and the dialog's confirm handler
            // only shows a toast.
            return;
        }

        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        // isGranted is true only when both storage permissions are held, so missing either one
        // leads to a request.
        if (!PermissionUtils.isGranted(permissions)) {
            PermissionUtils permission = PermissionUtils.permission(permissions);
            permission.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                    // As in requestCamera, only permanent denials reach onDenied.
                    if (permissionsDeniedForever.size() > 0) {
                        if (callback != null) {
                            callback.onDenied(permissionsDeniedForever);
                        }
                    }
                }
            });
            permission.request();

        } else {
            if (callback != null) {
                callback.onGranted();
            }
        }
    }
}
