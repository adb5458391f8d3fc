/*
 * Decides whether an ad may be shown now. A process-wide showing flag, set by whoever shows an ad,
 * is combined with a live connectivity check and the premium state, and all three must allow it.
 */
package adstate;

import android.app.Activity;

import connectivity.AdManager;
import connectivity.ConnectivityChecker;

/**
 * Whether an ad may be shown now: not while one is showing, offline, or for a premium user.
 */
public class AdDisplayState {
    /**
     * Shared by every screen. It starts false, so the first check passes whenever the device is
     * online.
     */
    private static boolean adShowing = false;

    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public static boolean canShowAd(Activity activity) {
        return !adShowing && ConnectivityChecker.isConnected(activity) && !AdManager.isPremium();
    }
}
