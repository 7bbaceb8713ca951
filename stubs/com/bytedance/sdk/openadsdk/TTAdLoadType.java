/*
 * Stand-in for the Pangle ad SDK's TTAdLoadType (ad service, not rebuilt): how a request is loaded.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
