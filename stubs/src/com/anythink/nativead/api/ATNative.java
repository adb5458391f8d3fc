package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import java.util.Map;

/** Stand-in for the AnyThink ad SDK (not served here): no native ad is ever filled, so loads end in their failure callback. */
public class ATNative {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extras) {
    }

    public void makeAdRequest() {
        listener.onNativeAdLoadFail(new AdError("no fill"));
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
