package app.net.api.download;

import java.util.List;

/** Outcome of a PermissionHelper request. */
public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> permissionsDeniedForever);
}
