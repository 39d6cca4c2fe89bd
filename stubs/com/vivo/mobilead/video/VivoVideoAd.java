package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;

import com.vivo.ad.video.VideoAdListener;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class VivoVideoAd {
    public final VideoAdParams params;
    public final VideoAdListener listener;
    private final Handler handler;
    public Activity shownIn;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
        handler = new Handler(activity.getMainLooper());
    }

    public void loadAd() {
        // Load is posted without fetching a video, unlike the vivo SDK.
        handler.post(listener::onAdLoad);
    }

    public void showAd(Activity activity) {
        shownIn = activity;
        handler.post(listener::onVideoStart);
    }
}
