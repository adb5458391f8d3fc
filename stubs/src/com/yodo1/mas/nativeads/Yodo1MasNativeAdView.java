package com.yodo1.mas.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

import com.yodo1.mas.error.Yodo1MasError;

/** Stand-in for the Yodo1 MAS ad SDK (not served here): initialisation succeeds, no ad is ever filled. The view stays empty and its load fails. */
public class Yodo1MasNativeAdView extends FrameLayout {
    private Yodo1MasNativeAdListener listener;

    public Yodo1MasNativeAdView(Context context) {
        super(context);
    }

    public void setAdListener(Yodo1MasNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onNativeAdFailedToLoad(this, new Yodo1MasError("no fill"));
        }
    }

    public void destroy() {
        listener = null;
    }
}
