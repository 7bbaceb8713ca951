/*
 * Replaces the base window setup to lay content out behind the status bar with stable insets and
 * dark icons; the background_color extra is not applied here.
 */
package com.valsavia.specialword.base;

import android.view.View;

/**
 * A screen drawn under the status bar.
 */
public abstract class BaseFullScreenActivity<B> extends BaseLightBarTxtActivity<B> {

    @Override
    protected void setupWindow() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
