/*
 * Stand-in for the Pangle ad SDK's TTAdDislike (ad service, not rebuilt): the user's dislike choice on an ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
