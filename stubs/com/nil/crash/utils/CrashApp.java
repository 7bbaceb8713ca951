/*
 * Stand-in for the nil SDK's CrashApp (not served by any registry): the Application of the app,
 * holding itself in the static field app and starting utilcodex.
 */
package com.nil.crash.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class CrashApp extends Application {

    public static CrashApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Utils.init(this);
    }
}
