/*
 * Resolves resource ids from strings of the form "R.type.name", using the application context that
 * init stores.
 */
package com.cylaza.sdk.utils;

import android.content.Context;

/** Looks up the app's resources by name, as "R.type.name". */
public class ResourceUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The id of "R.type.name" in the app's resources, or 0 when there is none. */
    public static int getResourceId(String name) {
        // Needs init first; a name with fewer than three dot-separated parts throws
        // ArrayIndexOutOfBoundsException, and anything after the third part is ignored.
        String[] parts = name.split("\\.");
        return sContext.getResources().getIdentifier(parts[2], parts[1], sContext.getPackageName());
    }
}
