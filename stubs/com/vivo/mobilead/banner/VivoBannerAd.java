package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.listener.IAdListener;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class VivoBannerAd {
    public final BannerAdParams params;
    public final IAdListener listener;
    private final View view;

    /** A banner loads and shows itself once made: ready, then shown, on the main looper. */
    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
        view = new View(activity);
        Handler handler = new Handler(activity.getMainLooper());
        // Ready and shown are posted with no ad request, whereas the vivo SDK fetches the banner
        // first.
        handler.post(listener::onAdReady);
        handler.post(listener::onAdShow);
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
