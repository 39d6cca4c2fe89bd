package com.vivo.mobilead.interstitial;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class InterstitialAdParams {
    public final String posId;

    private InterstitialAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final InterstitialAdParams params;

        public Builder(String posId) {
            params = new InterstitialAdParams(posId);
        }

        public InterstitialAdParams build() {
            return params;
        }
    }
}
