package com.anythink.core.api;

/** Stand-in for the AnyThink ad SDK (not served here): no native ad is ever filled, so loads end in their failure callback. */
public class AdError {
    private final String info;

    public AdError(String info) {
        this.info = info;
    }

    public String getFullErrorInfo() {
        return info;
    }
}
