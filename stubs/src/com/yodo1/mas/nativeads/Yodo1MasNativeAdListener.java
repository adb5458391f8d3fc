package com.yodo1.mas.nativeads;

import com.yodo1.mas.error.Yodo1MasError;

/** Stand-in for the Yodo1 MAS ad SDK (not served here): initialisation succeeds, no ad is ever filled. */
public interface Yodo1MasNativeAdListener {
    void onNativeAdLoaded(Yodo1MasNativeAdView view);

    void onNativeAdFailedToLoad(Yodo1MasNativeAdView view, Yodo1MasError error);
}
