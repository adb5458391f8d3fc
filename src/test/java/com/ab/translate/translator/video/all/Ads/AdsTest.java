/*
 * Robolectric tests for the ad helpers. They cover starting the next screen when no interstitial
 * is shown, carrying on after a loaded interstitial fails to open, the ad-display gate, the
 * native-ad fallback, and where a custom ad logo is placed. One test swaps in a shadow for the
 * Yodo1 interstitial singleton so its listener can be fired by hand. AdDisplayState's flag is
 * static, so a test that sets it puts it back.
 */
package com.ab.translate.translator.video.all.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ab.translate.translator.video.all.language.translate.MainActivity;
import com.abstlabs.cameraphototranslator.R;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAdListener;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import adstate.AdDisplayState;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * With no active network, ConnectivityChecker.isConnected reports offline for this activity.
     */
    private static void offline(Activity activity) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void showAdThenStartStartsAtOnceWithoutAnAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent next = new Intent(activity, MainActivity.class);
        // No ad is loaded, so the intent starts at once, and finish=false leaves the activity
        // running.
        InterstitialAdHelper.showAdThenStart(activity, next, false);
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Offline also means no ad. The intent still starts, and finish=true now finishes the
        // caller.
        offline(activity);
        InterstitialAdHelper.showAdThenStart(activity, next, true);
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    /** An interstitial that is loaded, but whose show fails once the app has set its listener. */
    @Implements(Yodo1MasInterstitialAd.class)
    public static class LoadedInterstitial {
        /**
         * Static, so it captures the listener InterstitialAdHelper sets and the test can call its
         * failure callback.
         */
        static Yodo1MasInterstitialAdListener listener;

        @Implementation
        protected boolean isLoaded() {
            return true;
        }

        /**
         * showAd does nothing, so no callback fires until the test calls one.
         */
        @Implementation
        protected void showAd(Activity activity) {
        }

        @Implementation
        protected void setAdListener(Yodo1MasInterstitialAdListener adListener) {
            listener = adListener;
        }
    }

    /**
     * instrumentedPackages lets the shadow take effect on the Yodo1 SDK classes.
     */
    @Test
    @Config(shadows = LoadedInterstitial.class, instrumentedPackages = "com.yodo1.mas")
    public void anAdThatFailsToOpenStillStartsTheNextScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent next = new Intent(activity, MainActivity.class);
        // A loaded ad is shown first, so the next screen waits.
        InterstitialAdHelper.showAdThenStart(activity, next, true);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // A failure to open must carry on as if the ad had closed. The intent starts, finish=true
        // is honoured, and the showing flag is cleared.
        LoadedInterstitial.listener.onInterstitialAdFailedToOpen(null, new Yodo1MasError("no show"));
        assertEquals(next, shadowOf(activity).getNextStartedActivityForResult().intent);
        assertTrue(activity.isFinishing());
        // The gate is open again, so later ads are not blocked by this one.
        assertTrue(AdDisplayState.canShowAd(activity));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The for-result variant must keep request code 7 and, with finish=false, leave the caller
        // open.
        InterstitialAdHelper.showAdThenStartForResult(caller, next, 7, false);
        assertNull(shadowOf(caller).getNextStartedActivityForResult());
        // The listener now belongs to this second call, because the shadow keeps only the latest
        // one.
        LoadedInterstitial.listener.onInterstitialAdFailedToOpen(null, new Yodo1MasError("no show"));
        assertEquals(7, shadowOf(caller).getNextStartedActivityForResult().requestCode);
        assertFalse(caller.isFinishing());
    }

    @Test
    public void canShowAdRefusesWhileShowingAndOffline() {
        // A fresh activity is online and nothing is showing, so the gate opens.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AdDisplayState.canShowAd(activity));
        AdDisplayState.setAdShowing(true);
        assertFalse(AdDisplayState.canShowAd(activity));
        // The flag is reset before going offline, so the last check fails only because of
        // connectivity, and the flag is left false for other tests.
        AdDisplayState.setAdShowing(false);
        offline(activity);
        assertFalse(AdDisplayState.canShowAd(activity));
    }

    @Test
    public void failedNativeLoadsShowOneFallbackView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        // The load fails in the test environment, and the container receives exactly one
        // Yodo1MasNativeAdView fallback.
        new NativeAdManager(activity, container, container).loadAd(container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof Yodo1MasNativeAdView);
        // A second manager refreshing the same container still leaves one child, so fallbacks
        // replace each other rather than stack.
        new NativeAdManager(activity, container, container).refreshAd();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aCustomAdLogoIsShownBesideTheAdChoiceImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View item = LayoutInflater.from(activity).inflate(R.layout.native_ad_item, null);
        View logo = new View(activity);
        // Only the title and the logo view are set and every other asset is null, so binding has
        // to cope with the missing parts.
        ATNativeMaterial material = new ATNativeMaterial() {
            public String getTitle() { return "title"; }
            public String getDescriptionText() { return null; }
            public View getAdIconView() { return null; }
            public String getIconImageUrl() { return null; }
            public String getCallToActionText() { return null; }
            public View getAdMediaView(ViewGroup parent) { return null; }
            public String getAdChoiceIconUrl() { return null; }
            public String getAdFrom() { return null; }
            public View getAdLogoView() { return logo; }
            public String getVideoUrl() { return null; }
            public String getMainImageUrl() { return null; }
        };
        // Null containers are passed because only the item view is checked.
        new NativeAdManager(activity, null, null).bindAdView(activity, material, item, new ATNativePrepareInfo(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A shared parent means the custom logo was added into the same group that holds
        // native_ad_logo.
        assertSame(item.findViewById(R.id.native_ad_logo).getParent(), logo.getParent());
    }
}
