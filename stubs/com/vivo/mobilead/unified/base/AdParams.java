package com.vivo.mobilead.unified.base;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class AdParams {
    public final String posId;
    public int videoPolicy;
    public int nativeExpressWidth;

    private AdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String posId) {
            params = new AdParams(posId);
        }

        public Builder setVideoPolicy(int value) {
            params.videoPolicy = value;
            return this;
        }

        public Builder setNativeExpressWidth(int value) {
            params.nativeExpressWidth = value;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
