package com.ab.translate.translator.video.all.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;

import com.ab.translate.translator.video.all.language.translate.MainActivity;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adstate.AdDisplayState;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void offline(Activity activity) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void showAdThenStartStartsAtOnceWithoutAnAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent next = new Intent(activity, MainActivity.class);
        InterstitialAdHelper.showAdThenStart(activity, next, false);
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        offline(activity);
        InterstitialAdHelper.showAdThenStart(activity, next, true);
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void canShowAdRefusesWhileShowingAndOffline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AdDisplayState.canShowAd(activity));
        AdDisplayState.setAdShowing(true);
        assertFalse(AdDisplayState.canShowAd(activity));
        AdDisplayState.setAdShowing(false);
        offline(activity);
        assertFalse(AdDisplayState.canShowAd(activity));
    }

    @Test
    public void aFailedNativeLoadAddsTheFallbackView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        new NativeAdManager(activity, container, container).loadAd(container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof Yodo1MasNativeAdView);
    }
}
