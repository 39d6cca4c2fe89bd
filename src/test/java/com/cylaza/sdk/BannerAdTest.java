/*
 * Checks the banner through Ads over a real MainActivity: loading puts an invisible container in
 * place, showing makes it visible with the banner inside, and hiding and showing again reuse the
 * same banner. A close removes the banner and, 30 seconds later, marks one loaded again, which a
 * later show builds anew. Reloads wait while the activity is paused.
 */
package com.cylaza.sdk;

import static com.cylaza.sdk.AdTesting.field;
import static com.cylaza.sdk.AdTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.myapp.sdkproxy.AdPosition;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.zallevia.mcdzz.vivo.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Ads ads;
    private final AdTesting.Events events = new AdTesting.Events();

    @Before
    public void setUp() throws Exception {
        // Without a new Ads, the instance from an earlier test would still hold that test's banner
        // and container.
        AdTesting.resetAds();
        // setup() runs create, start and resume, so Ads has its activity and runs its timers.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ads = Ads.GET();
    }

    private RelativeLayout container() throws Exception {
        return field(ads, "mBannerContainer");
    }

    @Test
    public void showPutsTheBannerInAVisibleContainerAtTheTop() throws Exception {
        ads.loadBannerAd(activity, AdPosition.TOP, events);
        // The first load happens one second after startup.
        idle(1000);
        // After loading the container exists but stays invisible until a show.
        assertEquals(View.INVISIBLE, container().getVisibility());

        ads.showBannerAd(activity);
        // The show is posted to the main looper, and idle(0) runs it.
        idle(0);
        VivoBannerAd banner = field(ads, "mBannerAd");
        assertEquals("banner0001", banner.params.posId);
        assertEquals(View.VISIBLE, container().getVisibility());
        // The banner's view must sit directly in the container Ads created.
        assertSame(container(), banner.getAdView().getParent());
        int gravity = ((FrameLayout.LayoutParams) container().getLayoutParams()).gravity;
        // AdPosition.TOP puts the container at the top centre of the activity's content.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity);
        // Loading reports "loaded" and the show reports "opened", with nothing before or between
        // them.
        assertEquals(Arrays.asList("loaded", "opened"), events.calls);

        // Hiding only makes the container invisible: showing again must bring back the same banner
        // object, not build a new one.
        ads.hideBannerAd(activity);
        idle(0);
        assertEquals(View.INVISIBLE, container().getVisibility());
        ads.showBannerAd(activity);
        idle(0);
        assertEquals(View.VISIBLE, container().getVisibility());
        assertSame(banner, field(ads, "mBannerAd"));

        // Destroying the activity must take the banner's view out of its container.
        controller.pause().stop().destroy();
        assertNull(banner.getAdView().getParent());
    }

    @Test
    public void closeReleasesTheBannerAndTheNextShowBuildsANewOne() throws Exception {
        ads.loadBannerAd(activity, AdPosition.TOP, events);
        idle(1000);
        ads.showBannerAd(activity);
        idle(0);
        VivoBannerAd first = field(ads, "mBannerAd");

        // Calls the close callback that Ads registered with the banner, as the SDK would.
        first.listener.onAdClosed();
        idle(0);
        // After a close the container is gone from layout and empty, and Ads drops its banner.
        assertEquals(View.GONE, container().getVisibility());
        assertEquals(0, container().getChildCount());
        assertNull(field(ads, "mBannerAd"));
        assertEquals("closed", events.calls.get(events.calls.size() - 1));
        // The banner counts as loaded again only after the 30-second wait.
        assertFalse(ads.isBannerAdLoaded(activity));
        idle(30000);
        assertTrue(ads.isBannerAdLoaded(activity));

        // The next show must build a new banner and put its view in the same container.
        ads.showBannerAd(activity);
        idle(0);
        VivoBannerAd second = field(ads, "mBannerAd");
        assertNotSame(first, second);
        assertSame(container(), second.getAdView().getParent());
    }

    @Test
    public void whilePausedInitRunsButLoadsWaitForResume() throws Exception {
        // A null position puts the banner at the bottom, as the gravity check below shows.
        ads.loadBannerAd(activity, null, events);
        controller.pause();
        // Pausing does not stop the first setup at one second, so the banner still counts as
        // loaded.
        idle(1000);
        assertTrue(ads.isBannerAdLoaded(activity));
        int gravity = ((FrameLayout.LayoutParams) container().getLayoutParams()).gravity;
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity);

        ads.showBannerAd(activity);
        idle(0);
        VivoBannerAd banner = field(ads, "mBannerAd");
        // A close while paused starts the wait, but 30 seconds later it is still not loaded,
        // because reloads wait for resume.
        banner.listener.onAdClosed();
        idle(30000);
        assertFalse(ads.isBannerAdLoaded(activity));

        controller.resume();
        // Resuming lets the pending reload run within the next 30 seconds.
        idle(30000);
        assertTrue(ads.isBannerAdLoaded(activity));
    }
}
