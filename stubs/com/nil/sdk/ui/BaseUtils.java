/*
 * Stand-in for the nil SDK's BaseUtils (not served by any registry): its event log goes to the
 * Android log, and debug is the app's debuggable flag.
 */
package com.nil.sdk.ui;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

public class BaseUtils {

    private static final String TAG = "BaseUtils";

    public static void logEvent(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }

    public static void log(String where, Object value) {
        Log.d(TAG, where + ": " + value);
    }

    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
