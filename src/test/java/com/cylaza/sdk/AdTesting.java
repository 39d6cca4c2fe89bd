/*
 * Helpers for the ad tests: they reset the shared Ads, read its private fields by reflection,
 * advance the main looper's clock, and edit the ad config kept in the app info. Events records
 * each listener call as a string, so a test compares the order of callbacks with one list.
 */
package com.cylaza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.myapp.sdkproxy.OnAdListener;
import com.myapp.sdkproxy.SdkProxy;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared by the ad tests: a fresh Ads, its private ad objects, the clock, and a listener that records. */
final class AdTesting {
    private AdTesting() {
    }

    /** Ads is one shared instance; each test starts from a new one. */
    static void resetAds() throws Exception {
        // Clearing the static instance makes the next Ads.GET() build a new one, so no ad state
        // carries over from an earlier test.
        Field instance = Ads.class.getDeclaredField("_this");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's own class, not its superclasses; a wrong T
        // surfaces as ClassCastException where the caller assigns the result.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every posted task that becomes due
        // in that time, which is how the tests reach the delayed loads and reloads in Ads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Sets one key of the vivo config in the app info, as the game's config would. */
    static void vivoConfig(String key, String value) throws Exception {
        // The app info holds "config.ability.fee" as JSON text with a "vivo" object inside, so it
        // is parsed, changed and written back whole; it must run before Ads reads the config.
        JSONObject fee = new JSONObject(SdkProxy.getAppInfo(".", "config.ability.fee"));
        fee.getJSONObject("vivo").put(key, value);
        SdkProxy.setAppInfo("config.ability.fee", fee.toString());
    }

    /**
     * Each call adds one entry to calls, in the order the callbacks arrive.
     */
    static class Events implements OnAdListener {
        final List<String> calls = new ArrayList<>();

        public void onAdLoaded() {
            calls.add("loaded");
        }

        public void onAdFailed(String error) {
            calls.add("failed:" + error);
        }

        public void onAdOpened() {
            calls.add("opened");
        }

        public void onAdOpening() {
            calls.add("opening");
        }

        public void onAdClosed() {
            calls.add("closed");
        }

        public void onAdStarted() {
            calls.add("started");
        }

        public void onAdRewarded(String name, float amount) {
            // An empty name with amount 0 records as "rewarded::0.0".
            calls.add("rewarded:" + name + ":" + amount);
        }
    }
}
