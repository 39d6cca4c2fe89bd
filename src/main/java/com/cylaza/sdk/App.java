/*
 * Hands the application context to the proxy layer and the resource lookup at startup, and records
 * in the app info whether a launch intent came from the game center.
 */
package com.cylaza.sdk;

import android.app.Application;
import android.content.Intent;

import com.cylaza.sdk.utils.ResourceUtil;
import com.myapp.sdkproxy.SdkProxy;

/** The app's Application: hands its context to the proxy layer and the resource lookup. */
public class App extends Application {
    /** The game center names itself in this extra of the intent that starts the app. */
    private static final String GAME_CENTER_PACKAGE = "com.vivo.game";

    @Override
    public void onCreate() {
        super.onCreate();
        // Both must run before any activity starts, because SdkProxy and ResourceUtil read their
        // stored static context without a null check.
        SdkProxy.init(this);
        ResourceUtil.init(this);
    }

    /** Records under "startFromGameCenter" whether this intent came from vivo's game center. */
    public static void checkStartFromGameCenter(Intent intent) {
        // A null intent and a missing or different extra both count as false, so the key is always
        // written, as "true" or "false".
        boolean fromGameCenter = intent != null
                && GAME_CENTER_PACKAGE.equals(intent.getStringExtra("fromPackage"));
        SdkProxy.setAppInfo("startFromGameCenter", String.valueOf(fromGameCenter));
    }
}
