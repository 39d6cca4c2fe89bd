package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;

import com.vivo.mobilead.listener.IAdListener;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class VivoInterstitialAd {
    public final InterstitialAdParams params;
    public final IAdListener listener;
    private final Handler handler;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
        handler = new Handler(activity.getMainLooper());
    }

    public void load() {
        // Ready is posted without fetching an ad, unlike the vivo SDK.
        handler.post(listener::onAdReady);
    }

    public void showAd() {
        handler.post(listener::onAdShow);
    }
}
