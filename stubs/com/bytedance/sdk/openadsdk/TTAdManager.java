/*
 * Stand-in for the Pangle ad SDK's TTAdManager (ad service, not rebuilt): hands out the ad requester.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
