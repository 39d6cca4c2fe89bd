/*
 * Holds a static paying flag that only its getter reads.
 */
package com.cylaza.sdk;

/** The paying flag; nothing in this project starts a payment, so it stays false. */
public class Pay {
    private static boolean isPaying = false;

    public static boolean isIsPaying() {
        return isPaying;
    }
}
