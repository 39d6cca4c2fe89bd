package com.vivo.unionsdk.open;

import android.content.Context;

/** Stand-in for vivo's union SDK, which no registry serves: called members only. */
public class VivoUnionSDK {
    public static boolean privacyAgreed;

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }
}
