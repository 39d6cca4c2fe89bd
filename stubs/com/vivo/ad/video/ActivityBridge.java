package com.vivo.ad.video;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public interface ActivityBridge {
    void onResume();

    void onPause();

    boolean onBackPressed();
}
