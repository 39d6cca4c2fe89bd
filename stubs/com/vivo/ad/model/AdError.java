package com.vivo.ad.model;

/** Stand-in for vivo's ad SDK, which no registry serves: called members only. */
public class AdError {
    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    public String getErrorMsg() {
        return msg;
    }
}
