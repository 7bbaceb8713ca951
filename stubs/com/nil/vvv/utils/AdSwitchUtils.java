/*
 * Stand-in for the nil SDK's AdSwitchUtils (not served by any registry): with no online ad
 * switch here, each ad network's setting is the one packaged as a string resource.
 */
package com.nil.vvv.utils;

import android.content.Context;

public class AdSwitchUtils {

    private final Context context;

    private AdSwitchUtils(Context context) {
        this.context = context;
    }

    public static AdSwitchUtils with(Context context) {
        return new AdSwitchUtils(context);
    }

    public String get(String key, int defaultResId) {
        return context.getString(defaultResId);
    }

    public enum Ads {
        Csj("csj");

        private final String key;

        Ads(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
