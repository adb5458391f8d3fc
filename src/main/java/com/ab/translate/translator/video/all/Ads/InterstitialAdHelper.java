/*
 * Gates screen changes behind the MAS interstitial singleton. showAdThenStart and
 * showAdThenStartForResult store the target intent, finish flag and request code in static fields,
 * show a loaded ad, and start the intent from the ad's close or failed-to-open callback; with no
 * loaded ad, or offline or canShowAd false, they navigate at once. AdDisplayState's showing flag
 * is set when showAd is called and cleared when the ad closes, fails to open or is skipped.
 * initYodoSdk starts MAS once, guarded by Myapplication.masInitialized, and on success init
 * records the application context and preloads the first ad.
 */
package com.ab.translate.translator.video.all.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ab.translate.translator.video.all.notification.Myapplication;
import com.abstlabs.cameraphototranslator.R;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAdListener;

import connectivity.ConnectivityChecker;
import adstate.AdDisplayState;

public class InterstitialAdHelper {

    public static final InterstitialAdHelper INSTANCE = new InterstitialAdHelper();
    /**
     * These statics are read by the ad listeners only when the ad closes, so they hold whatever
     * the most recent showAdThenStart or showAdThenStartForResult call stored, not necessarily the
     * values of the call that showed the ad.
     */
    public static Intent pendingIntent;
   public static boolean pendingFinish;
    private static int requestCode;
    /**
     * Runs after an ad has been dismissed: it requests the next ad, clears the showing flag, then
     * starts the intent if there is one. It finishes the activity only when asked to and when it
     * is not already finishing.
     */
    public static void startActivityThenFinish(
            final Activity activity,
            final Intent intent,
          boolean finishActivity
    ) {
        loadInterstitial(activity);
        AdDisplayState.setAdShowing(false);
        if (intent != null) {
            activity.startActivity(intent);
        }
        if (finishActivity && activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
    /**
     * Same preload and flag reset as startActivityThenFinish, but with no navigation;
     * showInterstitial's close callback uses it.
     */
    public static void loadAdAndReset(
            final Activity activity ) {
        loadInterstitial(activity);
        AdDisplayState.setAdShowing(false);

    }
    /**
     * Variant of startActivityThenFinish that passes requestCode to startActivityForResult.
     */
    public static void startActivityForResultThenFinish(
            final Activity activity,
            final Intent intent,
            final int requestCode,
            boolean finishActivity
    ) {
        loadInterstitial(activity);
        AdDisplayState.setAdShowing(false);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
        if (finishActivity && activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
    /**
     * Set by init from the activity, so it holds the application context rather than the activity
     * itself.
     */
    public static Context appContext;
    public static void init(Activity activity) {
        appContext = activity.getApplicationContext();
        loadInterstitial(activity);
    }
    /**
     * Returns true only when an ad is already loaded. Otherwise it starts MAS initialization if
     * the flag says it hasn't succeeded yet and returns false straight away, so a caller gets
     * false even when initialization later succeeds and preloads an ad.
     */
    public static boolean initYodoSdk(Activity activity) {
        if (Yodo1MasInterstitialAd.getInstance().isLoaded()) {

            return true;
        }
        else {
            // Initialize the SDK.
            if (!Myapplication.masInitialized) {
                // The app key comes from the yodoappkey string resource; the listener runs later,
                // so the return value below doesn't depend on it.
                Yodo1Mas.getInstance().initMas(activity, activity.getResources().getString(R.string.yodoappkey), new Yodo1Mas.InitListener() {
                    @Override
                    public void onMasInitSuccessful() {      // The initialization was successful.

                        // Load the ads.
                        init(activity);
                        Myapplication.masInitialized = true;
                    }

                    // The initialization failed.
                    @Override
                    public void onMasInitFailed(Yodo1MasError error) {
                        // Leaves the flag false, so the next initYodoSdk call tries initialization
                        // again.
                        Myapplication.masInitialized = false;
                    }
                });
            }
            return false;
        }
    }
 /**
  * Requests an ad only when none is loaded, so calling it repeatedly is harmless.
  */
 public static void loadInterstitial(Activity activity) {
        if (!Yodo1MasInterstitialAd.getInstance().isLoaded()) {

           Yodo1MasInterstitialAd.getInstance().loadAd(activity);
        }
    }
    /**
     * Shows an ad without any navigation afterwards; with no loaded ad it only clears the showing
     * flag. The listener is attached after showAd, and only its close and failed-to-open callbacks
     * change state.
     */
    public static void showInterstitial(Activity activity){
        if (Yodo1MasInterstitialAd.getInstance().isLoaded()) {
            Yodo1MasInterstitialAd.getInstance().showAd(activity);
            AdDisplayState.setAdShowing(true);
            Yodo1MasInterstitialAd.getInstance().setAdListener(new Yodo1MasInterstitialAdListener() {
                @Override
                public void onInterstitialAdLoaded(Yodo1MasInterstitialAd ad) {
                    Log.d("yodo1 " ,"onInterstitialAdLoaded");

                }

                @Override
                public void onInterstitialAdFailedToLoad(Yodo1MasInterstitialAd ad, Yodo1MasError error) {
                    Log.d("yodo1 " ,"onInterstitialAdFailedToLoad");
                }

                @Override
                public void onInterstitialAdOpened(Yodo1MasInterstitialAd ad) {
                    Log.d("yodo1 " ,"onInterstitialAdOpened");
                }

                @Override
                public void onInterstitialAdClosed(Yodo1MasInterstitialAd ad) {

                    // Clears the showing flag and requests the next ad now that the current one is
                    // used up.
                    loadAdAndReset(activity);
                    Log.d("yodo1 " ,"Ads Close");
                    loadInterstitial(activity);
                }

                @Override
                public void onInterstitialAdFailedToOpen(Yodo1MasInterstitialAd ad, Yodo1MasError error) {
                    Log.d("yodo1" , "The ad failed to show.");
                    // The ad never appeared, so the flag set above is cleared and a new ad is
                    // requested.
                    AdDisplayState.setAdShowing(false);
                    loadInterstitial(activity);
                }
            });

        }
        else {
            AdDisplayState.setAdShowing(false);
        }
    }
    /**
     * Offline, or with no ad loaded, the intent starts at once. With an ad, starting is deferred
     * to onInterstitialAdClosed, or to onInterstitialAdFailedToOpen when the ad can't be shown.
     */
    public static void showAdThenStart(Activity activity, final Intent intent, boolean finish) {
        // Records the application context and requests an ad if none is loaded, even on the
        // offline path below.
        init(activity);
         // Stored before any branch so the listener callbacks, which run later, can still reach
         // the target and the finish flag.
         pendingIntent= intent;
         pendingFinish = finish;
        // Offline: skip the ad and navigate immediately, finishing the activity if asked.
        if (!ConnectivityChecker.isConnected(activity)) {
            if (pendingIntent != null) {
                activity.startActivity(pendingIntent);
            }

            // Finish the activity if required
            if (pendingFinish && activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            return;
        }
        // Only a loaded ad defers navigation; the listener below then performs it.
        if (Yodo1MasInterstitialAd.getInstance().isLoaded()) {

                Yodo1MasInterstitialAd.getInstance().showAd(activity);
                AdDisplayState.setAdShowing(true);


                Yodo1MasInterstitialAd.getInstance().setAdListener(new Yodo1MasInterstitialAdListener() {
                    @Override
                    public void onInterstitialAdLoaded(Yodo1MasInterstitialAd ad) {
                        Log.d("yodo1 " ,"onInterstitialAdLoaded");

                    }

                    @Override
                    public void onInterstitialAdFailedToLoad(Yodo1MasInterstitialAd ad, Yodo1MasError error) {
                        Log.d("yodo1 " ,"onInterstitialAdFailedToLoad");
                        // A failed load is retried at once.
                        loadInterstitial(activity);
                    }

                    @Override
                    public void onInterstitialAdOpened(Yodo1MasInterstitialAd ad) {
                        Log.d("yodo1 " ,"onInterstitialAdOpened");
                    }

                    @Override
                    public void onInterstitialAdClosed(Yodo1MasInterstitialAd ad) {

                        // Navigation happens only here or in onInterstitialAdFailedToOpen, after
                        // the user has dismissed the ad.
                        startActivityThenFinish(activity,pendingIntent, pendingFinish);
                        Log.d("yodo1 " ,"Ads Close");
                        loadInterstitial(activity);
                    }

                    @Override
                    public void onInterstitialAdFailedToOpen(Yodo1MasInterstitialAd ad, Yodo1MasError error) {
                        Log.d("yodo1 " , "The ad failed to show.");
                        // Also clears the showing flag and preloads the next ad.
                        startActivityThenFinish(activity, pendingIntent, pendingFinish);
                    }
                });

        } else {
            // No ad is ready, so clear the flag and navigate without waiting.
            AdDisplayState.setAdShowing(false);

            if (pendingIntent != null) {
                activity.startActivity(pendingIntent);
            }

            // Finish the activity if required
            if (pendingFinish && activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
    /**
     * For-result version of showAdThenStart. Unlike that method it does not call init first, and
     * it gates on AdDisplayState.canShowAd instead of on connectivity; when canShowAd returns
     * false it navigates immediately.
     */
    public static void showAdThenStartForResult(Activity activity, final Intent intent, int requestCode, boolean finish) {
        pendingIntent= intent;
        pendingFinish = finish;
        // Kept in a static field because the close listener runs after this call has returned and
        // needs the code.
        InterstitialAdHelper.requestCode =requestCode;
        if (!AdDisplayState.canShowAd(activity)) {
            if (pendingIntent != null) {
                activity.startActivityForResult(pendingIntent, requestCode);
            }

            // Finish the activity if required
            if (pendingFinish && activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            return;
        }

        if (Yodo1MasInterstitialAd.getInstance().isLoaded()) {
            Yodo1MasInterstitialAd.getInstance().showAd(activity);
            AdDisplayState.setAdShowing(true);

            Yodo1MasInterstitialAd.getInstance().setAdListener(new Yodo1MasInterstitialAdListener() {
                @Override
                public void onInterstitialAdLoaded(Yodo1MasInterstitialAd ad) {
                    Log.d("yodo1 " ,"onInterstitialAdLoaded");

                }

                @Override
                public void onInterstitialAdFailedToLoad(Yodo1MasInterstitialAd ad, Yodo1MasError error) {
                    Log.d("yodo1 " ,"onInterstitialAdFailedToLoad");
                    loadInterstitial(activity);
                }

                @Override
                public void onInterstitialAdOpened(Yodo1MasInterstitialAd ad) {
                    Log.d("yodo1 " ,"onInterstitialAdOpened");
                }

                @Override
                public void onInterstitialAdClosed(Yodo1MasInterstitialAd ad) {

                    // Starts the pending intent with the stored request code, then requests the
                    // next ad.
                    startActivityForResultThenFinish(activity,pendingIntent, InterstitialAdHelper.requestCode, pendingFinish);
                    Log.d("yodo1 " ,"Ads Close");
                    loadInterstitial(activity);
                }

                @Override
                public void onInterstitialAdFailedToOpen(Yodo1MasInterstitialAd ad, Yodo1MasError error) {
                    Log.d("yodo1" , "The ad failed to show.");
                    // Also clears the showing flag and preloads the next ad.
                    startActivityForResultThenFinish(activity, pendingIntent, InterstitialAdHelper.requestCode, pendingFinish);
                }
            });

        }
        else {
            // No loaded ad: clear the flag and start the intent for a result right away.
            AdDisplayState.setAdShowing(false);


            // Start the intent directly if no ad is available
            if (pendingIntent != null) {
                activity.startActivityForResult(pendingIntent, requestCode);
            }

            // Finish the activity if required
            if (pendingFinish && activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
