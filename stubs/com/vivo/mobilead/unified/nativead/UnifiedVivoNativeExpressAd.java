package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;

import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class UnifiedVivoNativeExpressAd {
    public final AdParams params;
    public final UnifiedVivoNativeExpressAdListener listener;
    private final Activity activity;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /** Answers ready with a new ad view, on the main looper. */
    public void loadAd() {
        // Ready is posted with an empty view and no ad request, unlike the vivo SDK.
        new Handler(activity.getMainLooper()).post(
                () -> listener.onAdReady(new VivoNativeExpressView(activity, listener)));
    }
}
