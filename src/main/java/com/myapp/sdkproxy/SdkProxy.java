/*
 * Keeps the application context and the app info JSON as static state for the whole run. init must
 * run first, because every other call reads that state without a null check. getAppInfo and
 * setAppInfo read and overwrite keys in memory and never write the asset back, so a change lasts
 * only until the process ends.
 */
package com.myapp.sdkproxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Random;
import java.util.Scanner;

/**
 * The proxy layer's static calls. The app info is the JSON asset APP_INFO, read when the
 * Application hands over its context; setAppInfo changes it for the rest of the run.
 */
public class SdkProxy {
    private static final String APP_INFO = "app_info.json";
    private static final Random RANDOM = new Random();
    /**
     * The application context rather than an activity, so holding it statically does not keep a
     * finished screen alive.
     */
    private static Context sContext;
    private static JSONObject sAppInfo;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        try (InputStream in = sContext.getAssets().open(APP_INFO);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // An empty asset has no token, so the app info becomes an empty object instead of
            // failing.
            sAppInfo = new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
        } catch (Exception e) {
            // A missing asset or invalid JSON stops startup with an unchecked exception, because
            // none of the other calls can work without the app info.
            throw new IllegalStateException("cannot read " + APP_INFO, e);
        }
    }

    /**
     * "." names the top level of the app info, any other path the object under that name; the key
     * is one whole name there, dots and all. An object comes back as its JSON text.
     */
    public static String getAppInfo(String path, String key) {
        // optJSONObject yields null when the name is missing or holds a non-object value, and then
        // the result is null.
        JSONObject node = ".".equals(path) ? sAppInfo : sAppInfo.optJSONObject(path);
        Object value = node == null ? null : node.opt(key);
        return value == null ? null : value.toString();
    }

    public static void setAppInfo(String key, String value) {
        try {
            // Replaces any earlier value under the same key; every value is stored as a string, so
            // getAppInfo returns the same text.
            sAppInfo.put(key, value);
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }

    public static void openProtocol(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ProtocolActivity.class), requestCode);
    }

    public static String getAppName() {
        // Loads the label from the manifest through the package manager.
        return sContext.getApplicationInfo().loadLabel(sContext.getPackageManager()).toString();
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The activity the splash hands over to, under "launcher" in the app info. */
    public static String getLauncher(Context context) {
        return getAppInfo(".", "launcher");
    }

    /** A random int from min to max, both included. */
    public static int random(int min, int max) {
        // The bound is max - min + 1, so random(1, 3) calls nextInt(3), which gives 0 to 2, and
        // returns 1 to 3; with max below min, such as random(5, 4), the bound is 0 and nextInt
        // throws.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
