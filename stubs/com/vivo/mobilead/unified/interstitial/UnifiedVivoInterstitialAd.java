package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class UnifiedVivoInterstitialAd {
    public final AdParams params;
    public final UnifiedVivoInterstitialAdListener listener;
    public MediaListener mediaListener;
    private final Handler handler;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
        handler = new Handler(activity.getMainLooper());
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        // Ready is posted without fetching a video, unlike the vivo SDK.
        handler.post(listener::onAdReady);
    }

    public void showVideoAd(Activity activity) {
        handler.post(listener::onAdShow);
    }
}
