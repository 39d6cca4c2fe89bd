package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;

import com.vivo.ad.splash.SplashAdListener;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class VivoSplashAd {
    public final SplashAdParams params;
    public final SplashAdListener listener;
    private final Handler handler;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.params = params;
        this.listener = listener;
        handler = new Handler(activity.getMainLooper());
    }

    /** Answers present, then dismissed, on the main looper. */
    public void loadAd() {
        // Present and dismissed are posted with no fetch or display, unlike the vivo SDK.
        handler.post(listener::onADPresent);
        handler.post(listener::onADDismissed);
    }
}
