package com.vivo.mobilead.splash;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class SplashAdParams {
    public final String posId;
    public int fetchTimeout;
    public String appTitle;
    public String appDesc;
    public int splashOrientation;

    private SplashAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final SplashAdParams params;

        public Builder(String posId) {
            params = new SplashAdParams(posId);
        }

        public Builder setFetchTimeout(int value) {
            params.fetchTimeout = value;
            return this;
        }

        public Builder setAppTitle(String value) {
            params.appTitle = value;
            return this;
        }

        public Builder setAppDesc(String value) {
            params.appDesc = value;
            return this;
        }

        public Builder setSplashOrientation(int value) {
            params.splashOrientation = value;
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
