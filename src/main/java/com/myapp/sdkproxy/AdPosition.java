/*
 * Declares the one banner position; the tests pass null to put a banner at the bottom.
 */
package com.myapp.sdkproxy;

/** Where a banner goes; a banner not at TOP goes to the bottom. */
public enum AdPosition {
    TOP
}
