package com.android.vy;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.android.ads.AbstractSplashAd;
import com.android.vy.csj.CsjSplashAd;
import com.app.util.callback.ActionCallback;
import com.blankj.utilcode.util.Utils;
import com.valsavia.specialword.ui.MainActivity;

import app.net.api.util.RxBus;

/**
 * The launcher: loads the app's data once (as the refresh button does), runs the splash ad,
 * then opens MainActivity once the ad ends or none loads.
 */
public class SplashUI extends AppCompatActivity implements AbstractSplashAd.SplashAdCallback {

    /**
     * Starts the ad SDK ahead of the next ad.
     */
    public static void preInit() {
        CsjSplashAd.getInstance().preInit(Utils.getApp());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        RxBus.getInstance().init(new ActionCallback());
        preInit();
        new CsjSplashAd(this, findViewById(android.R.id.content), this).loadMyAd();
    }

    @Override
    public void onSplashEnd() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
