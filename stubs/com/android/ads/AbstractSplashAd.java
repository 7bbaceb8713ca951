/*
 * Stand-in for the nil SDK's AbstractSplashAd (not served by any registry): a splash ad on an
 * activity; every way out of the ad (closed, next, no ad and no reserve network here) tells the
 * callback that the splash is over.
 */
package com.android.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractSplashAd {

    public Activity activity;
    public View view;
    public ViewGroup splashContainer;
    public SplashAdCallback callback;
    public int errNums = 0;
    public int MaxNums = 3;

    public AbstractSplashAd() {
    }

    public AbstractSplashAd(Activity activity, View view, SplashAdCallback callback) {
        this.activity = activity;
        this.view = view;
        this.callback = callback;
    }

    public abstract void loadMyAd();

    public abstract void preInit(Context app);

    public void gotoMainUI() {
        if (callback != null) {
            callback.onSplashEnd();
        }
    }

    public void gotoNext() {
        gotoMainUI();
    }

    public void gotoNextReserve() {
        gotoNext();
    }

    public interface SplashAdCallback {
        void onSplashEnd();
    }
}
