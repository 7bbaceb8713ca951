/*
 * Initialises the ad SDK at most once per process and hands out its ad manager. init reads the
 * same ad-id config string as CsjSplashAd, splits it on "##" and passes one segment picked from
 * the first part as the app id. The static sInit flag is set only by the SDK's success callback
 * and cleared on failure, so a later init call can try again after a failure. get simply returns
 * the SDK's ad manager, which CsjSplashAd uses to create its native loader.
 */
package com.android.vy.csj;

import android.content.Context;
import android.util.Log;

import com.android.OpenAdSDK.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.nil.sdk.ui.BaseUtils;
import com.nil.vvv.utils.AdSwitchUtils;

import app.common.net.download.AdEnabled;
import app.common.net.download.StringUtils;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";

    /**
     * True only after the SDK reported a successful init.
     */
    private static boolean sInit;

    /**
     * The id given is one segment picked from the config's first "##" part.
     */
    private static TTAdConfig buildConfig(String APP_ID) {
        return new TTAdConfig.Builder()
                .appId(APP_ID)
                .useTextureView(false) //使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(BaseUtils.isDebug()) // 调试模式下打开，可以通过日志排查问题
                .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程
                .needClearTaskReset()
                .build();
    }

    private static void doInit(Context context) {

        if (sInit) {
            return;
        }

        String adId = AdSwitchUtils.with(context).get(AdSwitchUtils.Ads.Csj.getKey(), R.string.csj_id);
        // No configured value means the SDK is left uninitialised and nothing is logged.
        if (StringUtils.isEmpty(adId)) {
            return;
        }

        String[] adIds = adId == null ? null : adId.split("##");

        // The app id part must be at least five characters long and ads must be enabled, otherwise
        // init is skipped silently.
        if (AdEnabled.isEnabled() && adIds != null && adIds[0].length() >= 5) {
            TTAdSdk.init(context, buildConfig(StringUtils.pickRandomDollarSegment(adIds[0])), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    sInit = true;
                    Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                    BaseUtils.log("TTAdManagerHolder.doInit", "success");
                }

                @Override
                public void fail(int code, String msg) {
                    // Clearing the flag lets the next init call retry.
                    sInit = false;
                    Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                    BaseUtils.log("TTAdManagerHolder.doInit", "fail=" + CsjSplashAd.csjErr(code));
                }
            });
        }
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }
}
