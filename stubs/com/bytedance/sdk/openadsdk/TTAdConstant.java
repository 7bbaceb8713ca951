/*
 * Stand-in for the Pangle ad SDK's TTAdConstant (ad service, not rebuilt): the scene names passed when a video ad is shown.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
