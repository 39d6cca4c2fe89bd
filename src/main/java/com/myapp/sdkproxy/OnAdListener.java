/*
 * Declares the callbacks the game receives: load success or failure, opening, display, start, a
 * reward with a name and amount, and close.
 */
package com.myapp.sdkproxy;

/** What the game hears from the ad layer. */
public interface OnAdListener {
    void onAdLoaded();

    void onAdFailed(String error);

    void onAdOpened();

    void onAdOpening();

    void onAdClosed();

    void onAdStarted();

    void onAdRewarded(String name, float amount);
}
