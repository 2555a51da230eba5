// Stand-in for Pangle/CSJ ad SDK (not served): an ad request, held only.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }

    private final String codeId;

    AdSlot(String codeId) {
        this.codeId = codeId;
    }
}
