package com.yodo1.mas.interstitial;

import android.app.Activity;

import com.yodo1.mas.error.Yodo1MasError;

/** Stand-in for the Yodo1 MAS ad SDK (not served here): initialisation succeeds, no ad is ever filled. A load reports its failure to the listener; nothing is ever loaded. */
public class Yodo1MasInterstitialAd {
    private static final Yodo1MasInterstitialAd INSTANCE = new Yodo1MasInterstitialAd();
    private Yodo1MasInterstitialAdListener listener;

    public static Yodo1MasInterstitialAd getInstance() {
        return INSTANCE;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(Activity activity) {
        if (listener != null) {
            listener.onInterstitialAdFailedToLoad(this, new Yodo1MasError("no fill"));
        }
    }

    public void showAd(Activity activity) {
        if (listener != null) {
            listener.onInterstitialAdFailedToOpen(this, new Yodo1MasError("no ad loaded"));
        }
    }

    public void setAdListener(Yodo1MasInterstitialAdListener listener) {
        this.listener = listener;
    }
}
