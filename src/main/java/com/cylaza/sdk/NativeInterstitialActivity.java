/*
 * Shows a native express ad full screen inside a container from the layout, then finishes when the
 * ad closes, is clicked, fails or is missing. The "cached" extra picks the path: true takes the
 * view Ads already loaded, false loads a new one for "pos_id" here and forwards each ad event to
 * the game's interstitial listener that Ads holds. The static _this lets Ads' own listener reach
 * the open screen and finish it.
 */
package com.cylaza.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.cylaza.sdk.utils.ResourceUtil;
import com.myapp.sdkproxy.OnAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * The native interstitial screen, started by Ads.showInterstitialAd for result with the extras
 * "pos_id" and "cached". Cached, it shows the view Ads loaded; not cached, it loads its own.
 */
public class NativeInterstitialActivity extends Activity {
    /** This screen while it is open, for Ads' listener. */
    public static NativeInterstitialActivity _this;
    /**
     * The container is looked up by name, so a layout without native_ad_container leaves it null
     * and addView fails.
     */
    private ViewGroup mContainer;
    /**
     * Set only on the path that loads its own ad, so onDestroy releases that view and never the
     * one Ads cached.
     */
    private VivoNativeExpressView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before the ad is shown, so a close or click that Ads receives can already find
        // this screen.
        _this = this;
        setContentView(ResourceUtil.getResourceId("R.layout._activity_native_interstitial"));
        mContainer = findViewById(ResourceUtil.getResourceId("R.id.native_ad_container"));
        // A missing extra counts as cached.
        if (getIntent().getBooleanExtra("cached", true)) {
            showAd(Ads.GET().getNativeInterstitialAd());
        } else {
            loadAd(getIntent().getStringExtra("pos_id"));
        }
    }

    private void showAd(VivoNativeExpressView view) {
        // Ads may have no loaded view, for example when the load failed, so the screen closes with
        // nothing to show.
        if (view == null) {
            finish();
            return;
        }
        // A view can have only one parent and addView throws on a view that still has one, so a
        // cached view is first taken out of any earlier container.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mContainer.addView(view);
    }

    /** Loads its own ad and reports to the game's interstitial listener as Ads' cached one does. */
    private void loadAd(String posId) {
        // Read once, when loading starts; a null listener just means no events are forwarded.
        final OnAdListener listener = Ads.GET().getInterstitialAdListener();
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setVideoPolicy(1);
        builder.setNativeExpressWidth(350);
        new UnifiedVivoNativeExpressAd(this, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            public void onAdReady(VivoNativeExpressView view) {
                // Kept so onDestroy can release it; the listener hears of the load only after the
                // view is in the container.
                mAdView = view;
                showAd(view);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            public void onAdFailed(VivoAdError error) {
                if (listener != null) {
                    // A null error is reported as an empty string, so the listener always receives
                    // a non-null message.
                    listener.onAdFailed(error == null ? "" : error.toString());
                }
                // With nothing to show, the screen closes right after reporting the failure.
                finish();
            }

            public void onAdClick(VivoNativeExpressView view) {
                if (listener != null) {
                    listener.onAdOpening();
                }
                // The click both tells the game that the ad is opening and closes this screen.
                NativeInterstitialActivity.this.onAdClick();
            }

            public void onAdShow(VivoNativeExpressView view) {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            public void onAdClose(VivoNativeExpressView view) {
                if (listener != null) {
                    listener.onAdClosed();
                }
                NativeInterstitialActivity.this.onAdClose();
            }
        }).loadAd();
    }

    /**
     * Public so Ads' listener for a cached view can close this screen through _this the same way.
     */
    public void onAdClick() {
        finish();
    }

    public void onAdClose() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an ad this screen loaded itself is destroyed here.
        if (mAdView != null) {
            mAdView.destroy();
        }
        // A newer screen may already have replaced _this, and clearing it then would leave Ads
        // with no screen to reach.
        if (_this == this) {
            _this = null;
        }
    }
}
