/*
 * Application subclass that holds static ad settings and forwards interstitial calls to
 * InterstitialAds. It defines no onCreate, so it sets nothing up itself. masInitialized is only a
 * flag for others to set and read.
 */
package com.ab.translate.translator.video.all.notification;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ab.translate.translator.video.all.Ads.InterstitialAds;

import connectivity.AdManager;

/**
 * The application. Its ad members are other names for the Yodo1 MAS interstitial that
 * InterstitialAdHelper shows, reached through InterstitialAds.
 */
public class Myapplication extends Application {
    /** Set once Yodo1 MAS reports a successful initialisation. */
    public static boolean masInitialized = false;
    /** The AnyThink native placement that NativeAdManager loads. */
    public static String nativePlacementId = "native_placement_main";

    /**
     * Interstitials are on whenever the user is not premium. AdManager.isPremium returns false, so
     * this returns true.
     */
    public static boolean isInterstitialEnabled() {
        return !AdManager.isPremium();
    }

    public static boolean isAdLoaded() {
        return InterstitialAds.isLoaded();
    }

    public static void showAd(Activity activity) {
        InterstitialAds.show(activity);
    }

    /**
     * The finish argument is passed through unchanged. InterstitialAdHelper decides when the
     * intent starts and whether the caller finishes.
     */
    public static void showAdThenStart(Activity activity, Intent intent, boolean finish) {
        InterstitialAds.showThenStart(activity, intent, finish);
    }
}
