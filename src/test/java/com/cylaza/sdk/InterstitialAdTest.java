/*
 * Checks the interstitial modes of Ads, chosen by flags in the vivo config: plain, video, and
 * native express shown in NativeInterstitialActivity, either cached or loaded by that screen. Each
 * test starts MainActivity so Ads loads after one second, then drives the ad's listener and the
 * clock. A close reloads after 3 seconds with the next position id in turn, and a failure retries
 * after 30 seconds divided by the number of ids.
 */
package com.cylaza.sdk;

import static com.cylaza.sdk.AdTesting.field;
import static com.cylaza.sdk.AdTesting.idle;
import static com.cylaza.sdk.AdTesting.vivoConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.zallevia.mcdzz.vivo.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    /**
     * Every ad must use one of these ids; the tests compute the next id from a rotation through
     * this list.
     */
    private static final List<String> IDS = Arrays.asList("inter0001", "inter0002", "inter0003");
    private MainActivity activity;
    private Ads ads;
    private final AdTesting.Events events = new AdTesting.Events();

    @Before
    public void setUp() throws Exception {
        // Only the reset runs here, so a test can change the config before start() makes Ads read
        // it.
        AdTesting.resetAds();
    }

    /** The launcher activity sets Ads going with the config as it stands; the first load is at 1 s. */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ads = Ads.GET();
        ads.loadInterstitialAd(activity, events);
        idle(1000);
    }

    @Test
    public void plainModeShowsOnceClosesAndLoadsTheNextId() throws Exception {
        start();
        VivoInterstitialAd first = field(ads, "mInterstitialAd");
        // Only the load has been reported so far.
        assertEquals(Arrays.asList("loaded"), events.calls);

        ads.showInterstitialAd(activity);
        idle(0);
        // A second show of the same ad must not report a second "opened".
        ads.showInterstitialAd(activity);
        idle(0);
        assertEquals(Arrays.asList("loaded", "opened"), events.calls);

        // No idle is needed before this check: the close marks the ad not loaded at once, and the
        // reload waits 3 seconds.
        first.listener.onAdClosed();
        assertFalse(ads.isInterstitialAdLoaded(activity));
        idle(3000);
        VivoInterstitialAd second = field(ads, "mInterstitialAd");
        assertNotSame(first, second);
        assertEquals(Arrays.asList("loaded", "opened", "closed", "loaded"), events.calls);
        // The id rotates: if the first ad used inter0003, index 2 plus 1 is 3, 3 mod 3 is 0, and
        // the next ad uses inter0001.
        int next = (IDS.indexOf(first.params.posId) + 1) % IDS.size();
        assertEquals(IDS.get(next), second.params.posId);
    }

    @Test
    public void failureRetriesAfterThirtySecondsOverTheNumberOfIds() throws Exception {
        start();
        VivoInterstitialAd first = field(ads, "mInterstitialAd");
        first.listener.onAdFailed(new VivoAdError("no fill"));
        // Index 0 is the earlier "loaded", so the failure is the second entry, with the error's
        // text.
        assertEquals("failed:no fill", events.calls.get(1));
        // The retry waits 30000 / 3 ids = 10000 ms, so at 9999 ms the old ad is still in place.
        idle(9999);
        assertSame(first, field(ads, "mInterstitialAd"));
        // At exactly 10000 ms the retry has built a new ad.
        idle(1);
        assertNotSame(first, field(ads, "mInterstitialAd"));
    }

    @Test
    public void videoModeShowsAndCloses() throws Exception {
        // Video mode moves the ad into mUnifiedInterstitialAd, a field separate from the plain
        // one.
        vivoConfig("video_interstitialad", "true");
        start();
        UnifiedVivoInterstitialAd ad = field(ads, "mUnifiedInterstitialAd");
        ads.showInterstitialAd(activity);
        idle(0);
        // The video listener's close is reported at once, and the reload follows 3 seconds later.
        ad.listener.onAdClose();
        assertEquals(Arrays.asList("loaded", "opened", "closed"), events.calls);
        idle(3000);
        assertNotSame(ad, field(ads, "mUnifiedInterstitialAd"));
    }

    /** Shows the native interstitial and opens the screen it started, as the system would. */
    private Activity openNativeScreen(boolean cached) {
        ads.showInterstitialAd(activity);
        // Native mode starts NativeInterstitialActivity for result instead of showing a view here,
        // so the test reads the intent the activity started.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Ads.REQ_CODE_INTERSTITIAL, started.requestCode);
        // The default is the opposite of the expected value, so a missing "cached" extra fails the
        // check.
        assertEquals(cached, started.intent.getBooleanExtra("cached", !cached));
        assertTrue(IDS.contains(started.intent.getStringExtra("pos_id")));
        // Builds the screen from the same intent, as the system would after
        // startActivityForResult.
        Activity screen = Robolectric.buildActivity(NativeInterstitialActivity.class, started.intent).setup().get();
        idle(0);
        // The screen must publish itself so that Ads' listener can reach it.
        assertSame(screen, NativeInterstitialActivity._this);
        return screen;
    }

    @Test
    public void nativeCachedShowsTheLoadedViewAndItsCloseReachesOnActivityResult() throws Exception {
        vivoConfig("native_interstitialad", "true");
        start();
        VivoNativeExpressView view = ads.getNativeInterstitialAd();
        Activity screen = openNativeScreen(true);
        // The cached view must now sit in a container owned by the screen, not by MainActivity.
        assertSame(screen, ((ViewGroup) view.getParent()).getContext());
        assertEquals(Arrays.asList("loaded", "opened"), events.calls);

        // Back finishes the screen like any activity.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Delivers the screen's result to MainActivity, which forwards it to Ads; only then is
        // "closed" reported, and the reload follows 3 seconds later.
        shadowOf(activity).receiveResult(screen.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("loaded", "opened", "closed"), events.calls);
        idle(3000);
        assertNotSame(view, ads.getNativeInterstitialAd());
    }

    @Test
    public void nativeNotCachedLoadsInItsScreenAndTheAdsCloseEndsIt() throws Exception {
        vivoConfig("native_interstitialad", "true");
        // Without caching, Ads keeps no native view, and the screen loads its own.
        vivoConfig("cache_interstitialad", "false");
        start();
        assertNull(ads.getNativeInterstitialAd());
        Activity screen = openNativeScreen(false);
        ViewGroup container = (ViewGroup) screen.findViewById(
                screen.getResources().getIdentifier("native_ad_container", "id", screen.getPackageName()));
        VivoNativeExpressView view = (VivoNativeExpressView) container.getChildAt(0);
        // Ads' own load reports the first "loaded"; the screen's load reports the second, and its
        // display reports "opened".
        assertEquals(Arrays.asList("loaded", "loaded", "opened"), events.calls);

        // The close comes from the listener the screen registered, so the screen finishes and
        // reports "closed" itself.
        view.listener.onAdClose(view);
        assertTrue(screen.isFinishing());
        assertEquals("closed", events.calls.get(3));
    }
}
