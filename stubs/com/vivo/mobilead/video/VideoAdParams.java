package com.vivo.mobilead.video;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class VideoAdParams {
    public final String posId;

    private VideoAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final VideoAdParams params;

        public Builder(String posId) {
            params = new VideoAdParams(posId);
        }

        public VideoAdParams build() {
            return params;
        }
    }
}
