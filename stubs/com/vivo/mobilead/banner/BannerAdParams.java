package com.vivo.mobilead.banner;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class BannerAdParams {
    public final String posId;
    public int refreshIntervalSeconds;

    private BannerAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final BannerAdParams params;

        public Builder(String posId) {
            params = new BannerAdParams(posId);
        }

        public Builder setRefreshIntervalSeconds(int value) {
            params.refreshIntervalSeconds = value;
            return this;
        }

        public BannerAdParams build() {
            return params;
        }
    }
}
