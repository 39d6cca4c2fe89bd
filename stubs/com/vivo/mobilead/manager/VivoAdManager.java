package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    public VAdConfig config;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the config and answers success. */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        // This always calls suceess and never failed, whatever the config holds. The vivo SDK can
        // report failure.
        this.config = config;
        callback.suceess();
    }
}
