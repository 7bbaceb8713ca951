/*
 * Stand-in for the Pangle ad SDK's TTAdConfig (ad service, not rebuilt): the settings the app starts the SDK with.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public String appId;
    public boolean debug;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * useTextureView, allowShowNotify, directDownloadNetworkType, supportMultiProcess and
         * needClearTaskReset ignore their arguments here, whereas the SDK's builder keeps them in
         * the config.
         */
        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
