/*
 * Static entry points for the interstitial. isLoaded() reads the Yodo1MasInterstitialAd singleton
 * directly, and showing is forwarded to InterstitialAdHelper.
 */
package com.ab.translate.translator.video.all.Ads;

import android.app.Activity;
import android.content.Intent;

import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd;

/**
 * Another name for the Yodo1 MAS interstitial that InterstitialAdHelper shows.
 */
public class InterstitialAds {

    public static boolean isLoaded() {
        // The load state comes straight from the SDK singleton, not from InterstitialAdHelper.
        return Yodo1MasInterstitialAd.getInstance().isLoaded();
    }

    public static void show(Activity activity) {
        InterstitialAdHelper.showInterstitial(activity);
    }

    public static void showThenStart(Activity activity, Intent intent, boolean finish) {
        InterstitialAdHelper.showAdThenStart(activity, intent, finish);
    }
}
