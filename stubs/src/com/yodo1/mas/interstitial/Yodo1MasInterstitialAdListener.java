package com.yodo1.mas.interstitial;

import com.yodo1.mas.error.Yodo1MasError;

/** Stand-in for the Yodo1 MAS ad SDK (not served here): initialisation succeeds, no ad is ever filled. */
public interface Yodo1MasInterstitialAdListener {
    void onInterstitialAdLoaded(Yodo1MasInterstitialAd ad);

    void onInterstitialAdFailedToLoad(Yodo1MasInterstitialAd ad, Yodo1MasError error);

    void onInterstitialAdOpened(Yodo1MasInterstitialAd ad);

    void onInterstitialAdClosed(Yodo1MasInterstitialAd ad);

    void onInterstitialAdFailedToOpen(Yodo1MasInterstitialAd ad, Yodo1MasError error);
}
