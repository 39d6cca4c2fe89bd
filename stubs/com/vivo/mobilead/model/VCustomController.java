package com.vivo.mobilead.model;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public abstract class VCustomController {
    public boolean isCanUseLocation() {
        return true;
    }
}
