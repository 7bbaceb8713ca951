/*
 * Tests the camera permission request under Robolectric and records each callback call as a string
 * in a list, so one assertion checks both what was reported and in what order. When the permission
 * is already granted, the callback reports at once. When it is denied, a rationale dialog appears,
 * and its positive button starts a utility activity that asks the system; the test then delivers
 * the system's answer by hand. After each click the main looper must be idled so that the posted
 * work runs before the next shadow query.
 */
package app.net.api.util;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.net.api.download.PermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * JUnit makes a new test instance for every test method, so each test starts with an empty
     * list.
     */
    private final List<String> reports = new ArrayList<>();
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted() {
            reports.add("granted");
        }

        @Override
        public void onDenied(List<String> deniedForever) {
            // Appends the list's text form after "denied ", so an assertEquals on the list checks
            // the denied permissions as well as the outcome.
            reports.add("denied " + deniedForever);
        }
    };

    @Test
    public void grantedCameraIsReportedAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted in the application shadow before the request, so the check
        // passes without any dialog and the only expected entry is "granted".
        shadowOf(app).grantPermissions(CAMERA);
        PermissionHelper.requestCamera(Robolectric.buildActivity(Activity.class).setup().get(), callback);
        assertEquals(List.of("granted"), reports);
    }

    @Test
    public void missingCameraShowsRationaleWhoseOkAsksTheSystem() {
        Application app = RuntimeEnvironment.getApplication();
        // With the permission denied, requestCamera shows the rationale dialog first rather than
        // asking the system straight away.
        shadowOf(app).denyPermissions(CAMERA);
        PermissionHelper.requestCamera(Robolectric.buildActivity(Activity.class).setup().get(), callback);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("相机权限申请", shadowOf(dialog).getTitle().toString());

        // The click only posts work; the idle that follows runs it, and that work starts the
        // activity holding the request.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(app).getNextStartedActivity();
        // Robolectric records started activities but never launches them, so the test builds the
        // requested activity from the captured intent; its creation issues the permission request
        // read below.
        Activity system = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        String[] asked = shadowOf(system).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(CAMERA), List.of(asked));
        // The permission is also granted in the application shadow, so any later check of the real
        // permission state agrees with the GRANTED entry passed in the result.
        shadowOf(app).grantPermissions(CAMERA);
        // The request code is taken from the recorded request so that the result routes to that
        // pending request.
        system.onRequestPermissionsResult(shadowOf(system).getLastRequestedPermission().requestCode, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // granted through the dialog: a toast, not the callback
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("相机权限申请成功！", text.getText().toString());
        assertEquals(List.of(), reports);
    }
}
