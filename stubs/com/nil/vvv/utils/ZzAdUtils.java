/*
 * Stand-in for the nil SDK's ZzAdUtils (not served by any registry): hands out the app's ad
 * channel, ZCsj. A channel's reserve (res) is the one asked when it has no ad; the stand-in's
 * reserve shows none.
 */
package com.nil.vvv.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.vy.ZCsj;

public class ZzAdUtils {

    public static AdChannel getAdChannel() {
        return new ZCsj();
    }

    public abstract static class AdChannel {
        public AdChannel res;

        public abstract void addBarBn(Activity act, ViewGroup vg, String appid) throws Exception;

        public abstract void showCPAd(Activity act, String appid) throws Exception;

        public void addBannerAd(Activity act) {
        }

        public void openCpAd(Activity act) {
        }
    }
}
