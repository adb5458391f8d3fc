package com.anythink.nativead.api;

import android.view.View;

/** Stand-in for the AnyThink ad SDK (not served here): no native ad is ever filled, so loads end in their failure callback. ATNative never hands one out. */
public class NativeAd {
    public void setNativeEventListener(ATNativeEventListener listener) {
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void renderAdContainer(ATNativeAdView view, View content) {
    }

    public ATNativeMaterial getAdMaterial() {
        return null;
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo info) {
    }

    public void destory() {
    }
}
