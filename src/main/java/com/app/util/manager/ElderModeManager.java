package com.app.util.manager;

import com.blankj.utilcode.util.SPUtils;

/**
 * Elder mode (1 on, 0 off), kept in the app's preferences so that it holds across starts.
 */
public class ElderModeManager {

    private static final String KEY_ELDER_MODE = "elder_mode";

    public static int getElderMode() {
        return SPUtils.getInstance().getInt(KEY_ELDER_MODE, 0);
    }

    public static void setElderMode(int elderMode) {
        SPUtils.getInstance().put(KEY_ELDER_MODE, elderMode, true);
    }
}
