/*
 * Checks the reward video through Ads and VideoActivity: a reward and a close reach the game's
 * listener, and a load older than a minute is replaced 3 seconds after the close. The second test
 * plays the ad in VideoActivity and checks its layout, its full-screen window, the ActivityBridge
 * forwarding, and finishing on close after completion.
 */
package com.cylaza.sdk;

import static com.cylaza.sdk.AdTesting.field;
import static com.cylaza.sdk.AdTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.mobilead.video.VivoVideoAd;
import com.zallevia.mcdzz.vivo.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    private MainActivity activity;
    private Ads ads;
    private final AdTesting.Events events = new AdTesting.Events();

    @Before
    public void setUp() throws Exception {
        AdTesting.resetAds();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ads = Ads.GET();
        // Each test starts with a reward ad loaded one second after MainActivity is set up.
        ads.loadRewardVideoAd(activity, events);
        idle(1000);
    }

    @Test
    public void rewardAndCloseReachTheListenerAndALoadOverAMinuteOldReloadsAfterThreeSeconds()
            throws Exception {
        VivoVideoAd ad = field(ads, "mRewardVideoAd");
        assertEquals("reward0001", ad.params.posId);
        assertTrue(ads.isRewardVideoAdLoaded(activity));

        Field lastLoad = Ads.class.getDeclaredField("lastLoadRewardVideoAd");
        lastLoad.setAccessible(true);
        // Moves the last load time back 90 seconds, so it counts as older than a minute when the
        // ad is shown.
        lastLoad.set(ads, System.currentTimeMillis() - 90000);
        ads.showRewardVideoAd(activity);
        idle(0);
        // The reward arrives with an empty name and amount 0, which Events records as
        // "rewarded::0.0".
        ad.listener.onRewardVerify();
        ad.listener.onVideoClose(5);
        // The show reports "started", then the reward and the close follow in that order, and the
        // ad stops counting as loaded.
        assertEquals(Arrays.asList("loaded", "started", "rewarded::0.0", "closed"), events.calls);
        assertFalse(ads.isRewardVideoAdLoaded(activity));

        // The reload waits exactly 3 seconds: at 2999 ms no ad is held.
        idle(2999);
        assertNull(field(ads, "mRewardVideoAd"));
        // At 3000 ms a new ad has loaded and counts as loaded again.
        idle(1);
        VivoVideoAd next = field(ads, "mRewardVideoAd");
        assertNotNull(next);
        assertTrue(ads.isRewardVideoAdLoaded(activity));
    }

    @Test
    public void playVideoAdOpensVideoActivityWhichTheCloseAfterCompletionFinishes() throws Exception {
        VivoVideoAd ad = field(ads, "mRewardVideoAd");
        // playVideoAD starts VideoActivity with a plain startActivity, which the shadow records.
        VideoActivity.playVideoAD(activity, ad);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Builds the screen from the recorded intent, as the system would.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, started).setup();
        VideoActivity video = controller.get();
        idle(0);
        assertSame(video, VideoActivity.me);
        // The ad must be shown in that screen, and the screen published in the static me.
        assertSame(video, ad.shownIn);
        assertTrue(video.findViewById(video.getResources().getIdentifier(
                "surfaceView", "id", video.getPackageName())) instanceof SurfaceView);
        // The video screen must have a SurfaceView with id surfaceView and a full-screen window.
        assertTrue((video.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Opening the video reports "started" and nothing more yet.
        assertEquals(Arrays.asList("loaded", "started"), events.calls);

        final List<String> bridged = new ArrayList<>();
        // The bridge receives the screen's pause, resume and back in the order they happen.
        video.setActivityBridge(new ActivityBridge() {
            public void onResume() {
                bridged.add("resume");
            }

            public void onPause() {
                bridged.add("pause");
            }

            public boolean onBackPressed() {
                bridged.add("back");
                return true;
            }
        });
        controller.pause().resume();
        video.onBackPressed();
        assertEquals(Arrays.asList("pause", "resume", "back"), bridged);
        // A bridge that returns true from onBackPressed consumes back, so the screen stays open.
        assertFalse(video.isFinishing());

        // Only the close after completion finishes the screen, and it reports "closed" as the
        // third event.
        ad.listener.onVideoCloseAfterComplete();
        assertTrue(video.isFinishing());
        assertEquals("closed", events.calls.get(2));
    }
}
