/*
 * Loads and shows a splash ad from the ad SDK, driven by an ad-id string read from the ad-switch
 * config. loadMyAd splits that string on "##", picks the splash id from the fifth part and calls
 * loadSplashAd, which requests the ad and registers listeners. Every load or render failure goes
 * through one handler that either retries via loadMyAd, counting attempts in the inherited errNums
 * against MaxNums, or calls gotoNextReserve. Once rendered, the ad's view is placed in the
 * inherited splash container, and its close type picks gotoMainUI or gotoNext. preInit must run
 * first so the SDK behind TTAdManagerHolder is initialised.
 */
package com.android.vy.csj;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.OpenAdSDK.R;
import com.android.ads.AbstractSplashAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.utils.Spu;
import com.nil.vvv.utils.AdSwitchUtils;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import app.common.net.download.AdEnabled;
import app.common.net.download.StringUtils;
import app.common.net.download.LocalizedStrings;
import com.blankj.utilcode.util.LogUtils;

public class CsjSplashAd extends AbstractSplashAd {

    private static final String TAG = "CsjSplashAd";
    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static CsjSplashAd sCsjSplashAd;

    private CsjSplashAd() {
    }

    /**
     * Builds a log string as code, "::", then the text looked up by the code's decimal string in
     * the raw resource csj_error_code; e.g. 20001 gives "20001::" plus that text, while -1000 or
     * lower gives "err is null".
     */
    public static String csjErr(int err) {
        return err > -1000 ? (err + "::" + LocalizedStrings.getInstance().getString(R.raw.csj_error_code, "" + err)) :
                "err is null";
    }

    /**
     * The first call creates the instance through the private constructor, which passes nothing to
     * the superclass; later calls return that same object.
     */
    public static CsjSplashAd getInstance() {
        if (null == sCsjSplashAd) {
            sCsjSplashAd = new CsjSplashAd();
        }
        return sCsjSplashAd;
    }

    public static boolean isRetry(int err) {
        return isRetryCode(err);
    }

    /**
     * Linear scan of a fixed list of codes, stopping at the first match; any code not listed
     * returns false.
     */
    private static boolean isRetryCode(int code) {
        int[] allow = {20001, -5, -6, -7, -10, -11, -12, 123456789};
        boolean r = false;
        for (int c : allow) {
            if (c == code) {
                r = true;
                break;
            }
        }
        return r;
    }

    /**
     * Takes an already chosen splash id, so loadMyAd is expected to have validated it; the ad
     * request uses the full screen size and the preload type.
     */
    private void loadSplashAd(String kpId) {
        //step3:创建TTAdNative对象
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(activity);
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(kpId)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        //step5:请求广告
        splashContainer = view.findViewById(R.id.splash_container);
        // The listener below handles both load and render results, and 5000 is passed as the
        // request's timeout value.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Not an SDK callback: both failure callbacks route here so they share one retry
            // policy.
            public void onMyHandleFail(CSJAdError error) {
                if (error == null) {
                    gotoNextReserve();
                    return;
                }
                int code = error.getCode();
                String msg = error.getMsg();
                LogUtils.e(TAG, String.valueOf(msg));
                BaseUtils.log("CsjSplashAd.loadSplashAd.onMyHandleFail", "err=" + csjErr(code) + ",id=" + kpId);
                // This code, logged as a load timeout, goes straight to the reserve path without a
                // retry.
                if (code == 23) {
                    LogUtils.i(TAG, "开屏广告加载超时");
                    gotoNextReserve();
                } else if (isRetry(code)) {
                    // Post-increment: with errNums 0 and MaxNums 2, the first two retryable
                    // failures reload, and the third, at errNums 2, calls gotoNextReserve.
                    if ((errNums++) < MaxNums) {
                        loadMyAd();
                    } else {
                        gotoNextReserve();
                    }
                } else {
                    gotoNextReserve();
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if (Spu.isLogOpen(TAG)) {
                    LogUtils.d(TAG, "开屏广告加载失败");
                }
                onMyHandleFail(error);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                if (Spu.isLogOpen(TAG)) {
                    LogUtils.d(TAG, "开屏广告渲染请求失败");
                }
                onMyHandleFail(error);
            }

            @Override
            public void onSplashLoadSuccess() {
                if (Spu.isLogOpen(TAG)) {
                    LogUtils.d(TAG, "开屏广告加载成功");
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (Spu.isLogOpen(TAG)) {
                    LogUtils.d(TAG, "开屏广告渲染请求成功");
                }
                if (ad == null) {
                    gotoNextReserve();
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // If the view or container is missing or the activity is closing, the ad is
                // skipped so it is never attached to a dead screen.
                if (view == null || null == splashContainer || activity.isFinishing()) {
                    gotoNextReserve();
                    return;
                }
                //把SplashView 添加到ViewGroup中
                splashContainer.setVisibility(View.VISIBLE);
                // Clearing first leaves only this ad's view in the container, even when a retry
                // has rendered before.
                splashContainer.removeAllViews();
                splashContainer.addView(view);
                //设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        if (Spu.isLogOpen(TAG)) {
                            LogUtils.d(TAG, "开屏广告展示");
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        if (Spu.isLogOpen(TAG)) {
                            LogUtils.d(TAG, "开屏广告点击");
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int type) {
                        if (Spu.isLogOpen(TAG)) {
                            LogUtils.d(TAG, "开屏广告关闭");
                        }
                        // Close type 1 and any unlisted type call gotoMainUI; types 2 and 3 call
                        // gotoNext.
                        if (type == 1) {
                            gotoMainUI();
                        } else if (type == 2) {
                            gotoNext();
                        } else if (type == 3) {
                            gotoNext();
                        } else {
                            gotoMainUI();
                        }
                    }
                });
                // A download listener is only attached for interaction type 4; every one of its
                // callbacks just logs.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener flag so an active download is logged once, not on every
                        // progress callback.
                        public boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            if (Spu.isLogOpen(TAG)) {
                                LogUtils.d(TAG, "下载暂停...");
                            }
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                if (Spu.isLogOpen(TAG)) {
                                    LogUtils.d(TAG, "下载中...");
                                }
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            if (Spu.isLogOpen(TAG)) {
                                LogUtils.d(TAG, "下载失败...");
                            }
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            if (Spu.isLogOpen(TAG)) {
                                LogUtils.d(TAG, "下载完成...");
                            }
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            if (Spu.isLogOpen(TAG)) {
                                LogUtils.d(TAG, "安装完成...");
                            }
                        }
                    });
                }
            }
        }, 5000);
    }

    @Override
    public void loadMyAd() {
        String adId = AdSwitchUtils.with(Utils.getApp()).get(AdSwitchUtils.Ads.Csj.getKey(), R.string.csj_id);
        String[] adIds = adId == null ? null : adId.split("##");
        if (adIds == null || adIds.length < 5) {
            gotoNextReserve();
            return;
        }
        String kpId = StringUtils.pickRandomDollarSegment(adIds[4]);

        BaseUtils.log("CsjSplashAd.loadMyAd", kpId);

        // When ads are disabled, no request is made and gotoMainUI is called directly.
        if (!AdEnabled.isEnabled()) {
            gotoMainUI();
        } else {
            // An id shorter than nine characters is treated as unusable and skipped.
            if (kpId.length() < 9) {
                gotoNextReserve();
            } else {
                loadSplashAd(kpId);
                // Logs the failure counter as it stands after the request is issued.
                BaseUtils.log("csjkp.errNums", errNums);
            }
        }
    }

    @Override
    public void preInit(Context app) {
        // Init errors are only printed, so startup continues. A null context falls back to
        // the app's, and the SDK receives the application context.
        try {
            TTAdManagerHolder.init((null == app ? Utils.getApp() : app).getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructor for showing an ad, giving the superclass the host activity, the view holding
     * splash_container and the callback.
     */
    public CsjSplashAd(Activity activity, View view, AbstractSplashAd.SplashAdCallback callback) {
        super(activity, view, callback);
    }

}
