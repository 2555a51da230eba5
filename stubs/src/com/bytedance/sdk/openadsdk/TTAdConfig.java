// Stand-in for Pangle/CSJ ad SDK (not served): init config, held only.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }

    private final String appId;

    TTAdConfig(String appId) {
        this.appId = appId;
    }
}
