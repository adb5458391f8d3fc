/*
 * Loads a screen's ads in one call. A NativeAdManager fills the layout's native container, and the
 * interstitial SDK is started through InterstitialAdHelper.
 */
package com.ab.translate.translator.video.all.Ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.abstlabs.cameraphototranslator.R;

/**
 * Loads a screen's ads: the native ad into its linearAdsNative, and the interstitial preload.
 */
public class AdHelper {
    private final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadAds() {
        // setContentView must already have run with a layout that holds linearAdsNative.
        LinearLayout container = activity.findViewById(R.id.linearAdsNative);
        // The same container is passed as both view arguments and as the load target.
        new NativeAdManager(activity, container, container).loadAd(container);
        InterstitialAdHelper.initYodoSdk(activity);
    }
}
