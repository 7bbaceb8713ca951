/*
 * Loads and shows ads through the TTAdNative SDK for one channel: a banner placed into a caller's
 * ViewGroup, an interstitial express ad, and a full-screen video that is tried when the
 * interstitial load reports error 40019. Each entry point splits the appid on "##", takes the
 * banner code from segment 1 and the interstitial code from segment 2, builds an AdSlot and loads
 * asynchronously. Listener callbacks then render and show the ad. Errors accepted by
 * CsjSplashAd.isRetry re-enter the same method until a shared counter reaches MaxNums, after which
 * the request is handed to res when it is set. The ads currently held sit in the public fields, so
 * the next request can destroy or replace them.
 */
package com.android.vy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.android.vy.csj.CsjSplashAd;
import com.android.vy.csj.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.utils.Spu;
import com.nil.vvv.utils.ZzAdUtils;

import java.util.List;

import app.common.net.download.AdEnabled;
import app.common.net.download.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.LogUtils;

public class ZCsj extends ZzAdUtils.AdChannel {
    private static final String TAG = "ZCsj";
    /**
     * Counts banner load retries. With MaxNums at 3, a run of retryable errors gives at most three
     * reloads after the first attempt, as long as the count starts at 0.
     */
    public int hfErrNums = 0;
    /**
     * Shared by showCPAd and showNewCPAd, so retries taken by the express interstitial reduce the
     * retries left for the full-screen video fallback.
     */
    public int cpErrNums = 0;
    public int MaxNums = 3;
    /**
     * Interstitial express ad from the latest load; showCPAd destroys it before each new request.
     */
    public TTNativeExpressAd iAdV2 = null;
    /*横幅广告*/
    public TTNativeExpressAd bAdV2;
    /**
     * Holds the full-screen video from its load callback until the first cached callback shows it
     * and sets the field back to null.
     */
    public TTFullScreenVideoAd iNewAdV2;

    @Override
    public void addBarBn(Activity act, ViewGroup vg, String appid) throws Exception {
        BaseUtils.logEvent("ZCsj.addBarBn", "initAd");
        if (!AdEnabled.isAdAllowed(act)) {
            if (null != res) {
                res.addBannerAd(act);
                return;
            }
        }
        SplashUI.preInit();//预加载开屏
        //step1:创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(act);
        // With appid "a##b##c", ss[1] here is "b". An appid with no "##" separator makes ss[1]
        // throw ArrayIndexOutOfBoundsException out of this method.
        final String[] ss = appid.split("##");

        //step3:创建AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(StringUtils.pickRandomDollarSegment(ss[1]))
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(), 60f).build();//期望view自身渲染大小

        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                BaseUtils.logEvent("ZCsj.loadBannerExpressAd.onError", "err=" + CsjSplashAd.csjErr(code));
                // A retry re-enters addBarBn with the same arguments, which creates a fresh
                // TTAdNative and picks the code segment again. Once the limit is reached, the
                // container is cleared and res supplies the banner.
                if (CsjSplashAd.isRetry(code) && hfErrNums < MaxNums) {
                    hfErrNums++;
                    try {
                        addBarBn(act, vg, appid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (vg != null) vg.removeAllViews();
                if (null != res)
                    res.addBannerAd(act);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result is handled like a final error: there is no retry, and the
                // request goes straight to res.
                if (ads == null || ads.size() == 0) {
                    if (vg != null) vg.removeAllViews();
                    if (null != res)
                        res.addBannerAd(act);
                    return;
                }
                // The previous banner is destroyed before the new one is kept, so this instance
                // holds only one banner at a time.
                if (bAdV2 != null) bAdV2.destroy();
                bAdV2 = ads.get(0);
                bAdV2.setSlideIntervalTime(30 * 1000);
                bAdV2.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.eTag(TAG, msg + " code:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "渲染成功");
                        // The rendered view replaces whatever vg held, including an earlier
                        // banner; nothing is added to vg until rendering succeeds.
                        if (vg != null) {
                            vg.removeAllViews();
                            vg.addView(view);
                        }
                    }
                });
                //dislike设置
                bAdV2.setDislikeCallback(act, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Choosing a dislike reason removes the banner from vg, but bAdV2 still
                        // holds it until the next addBarBn destroys it.
                        if (vg != null) vg.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                //调用render开始渲染广告
                if (bAdV2 != null) {
                    // The outcome of render() arrives through the onRenderSuccess or onRenderFail
                    // callback set above.
                    bAdV2.render();
                }
            }
        });
    }

    @Override
    public void showCPAd(Activity act, String appid) throws Exception {
        BaseUtils.logEvent("ZCsj.showCPAd", "initAd");
        // When ads are blocked, the held interstitial is destroyed, and nothing is loaded or
        // handed to res.
        if (AdEnabled.isAdBlocked()) {
            if (null != iAdV2) iAdV2.destroy();
            return;
        }
        if (!AdEnabled.isAdAllowed(act)) {
            if (null != res) {
                res.openCpAd(act);
                return;
            }
        }
        SplashUI.preInit();//预加载开屏
        // Clearing the field makes a late render of the earlier ad fail the identity check in that
        // ad's own onRenderSuccess.
        if (null != iAdV2) {
            iAdV2.destroy();
            iAdV2 = null;
        }
        //step1:创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(act);
        // Segment 2 of appid holds the interstitial code, so appid needs at least two "##"
        // separators; for example, "a##b##c" gives "c".
        final String[] ss = appid.split("##");

        //step3:创建AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(StringUtils.pickRandomDollarSegment(ss[2]))
                .setAdCount(1)
                .setExpressViewAcceptedSize(300f, 300f).build();//期望view自身渲染大小

        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                BaseUtils.logEvent("ZCsj.showCPAd.onError", "err=" + CsjSplashAd.csjErr(code));
                // Error 40019 switches to showNewCPAd with the same appid instead of retrying, and
                // it leaves cpErrNums unchanged.
                if (code == 40019) {
                    showNewCPAd(act, appid);
                    return;
                }
                // Other retryable codes run showCPAd again, which first destroys any held ad.
                // After MaxNums retries in total, the request goes to res.
                if (CsjSplashAd.isRetry(code) && cpErrNums < MaxNums) {
                    cpErrNums++;
                    try {
                        showCPAd(act, appid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (null != res)
                    res.openCpAd(act);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    if (null != res)
                        res.openCpAd(act);
                    return;
                }
                // The listener below shows this load's ad only while iAdV2 still holds it; a later
                // showCPAd call destroys it and clears or replaces the field.
                iAdV2 = ads.get(0);
                iAdV2.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "广告关闭");
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.eTag(TAG, msg + " code:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "渲染成功");
                        if (iAdV2 == ads.get(0)) iAdV2.showInteractionExpressAd(act);
                    }
                });
                //调用render开始渲染广告
                if (iAdV2 != null) {
                    iAdV2.render();
                }
            }
        });
    }

    private void showNewCPAd(Activity act, String appid) {
        BaseUtils.logEvent("ZCsj.showNewCPAd", "initAd");
        // When ads are blocked, any pending video is cleared and the method stops without calling
        // res.
        if (AdEnabled.isAdBlocked()) {
            iNewAdV2 = null;
            return;
        }
        if (!AdEnabled.isAdAllowed(act)) {
            if (null != res) {
                res.openCpAd(act);
                return;
            }
        }
        SplashUI.preInit();//预加载开屏
        // The field is reset before loading, because the cached callbacks below show only what
        // onFullScreenVideoAdLoad stores in it.
        iNewAdV2 = null;
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(act);
        final String[] ss = appid.split("##");
        //step2:创建AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(StringUtils.pickRandomDollarSegment(ss[2]))//广告位id
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //step4:请求广告，调用load广告接口加载广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                BaseUtils.logEvent("ZCsj.showNewCPAd.onError", "err=" + CsjSplashAd.csjErr(code));
                // This shares cpErrNums with showCPAd, so a fallback reached after interstitial
                // retries has fewer retries left. Past the limit, res opens the interstitial.
                if (CsjSplashAd.isRetry(code) && cpErrNums < MaxNums) {
                    cpErrNums++;
                    try {
                        showNewCPAd(act, appid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (null != res)
                    res.openCpAd(act);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // This only stores the ad; showing it waits for one of the cached callbacks.
                iNewAdV2 = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
                // 展示已加载的广告
                if (iNewAdV2 != null) {
                    // The no-argument cached callback shows the ad stored by
                    // onFullScreenVideoAdLoad. It then clears the field, so the other cached
                    // callback skips the ad if it also fires.
                    iNewAdV2.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "广告的展示回调");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "广告的下载bar点击回调");
                        }

                        @Override
                        public void onAdClose() {
                            if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "广告关闭的回调");
                        }

                        @Override
                        public void onVideoComplete() {
                            if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "视频播放完毕的回调");
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "跳过视频播放");
                        }
                    });
                    iNewAdV2.showFullScreenVideoAd(act, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    iNewAdV2 = null;
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                //获取TTFullScreenVideoAd广告后的CacheReady回调
                // Can call showFullScreenVideoAd now.
                // The ad passed in replaces what the load callback stored, unless the no-argument
                // cached callback has already shown and cleared it.
                if (iNewAdV2 != null) {
                    iNewAdV2 = ad;
                    //step5:设置广告互动监听回调
                    iNewAdV2.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "广告的展示回调");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "广告的下载bar点击回调");
                        }

                        @Override
                        public void onAdClose() {
                            if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "广告关闭的回调");
                        }

                        @Override
                        public void onVideoComplete() {
                            if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "视频播放完毕的回调");
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (Spu.isLogEnabled(TAG)) LogUtils.dTag(TAG, "跳过视频播放");
                        }
                    });
                    //step6:展示广告
                    iNewAdV2.showFullScreenVideoAd(act, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    // Clearing here means that, for a given load, at most one of the two cached
                    // callbacks shows the ad.
                    iNewAdV2 = null;
                }
            }
        });
    }

}
