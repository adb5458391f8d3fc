/*
 * Writes session starts and screen views to the Android log under one tag. No analytics call is
 * made, so nothing leaves the device.
 */
package analytics;

import android.app.Activity;
import android.util.Log;

/**
 * Analytics is a service this project does not rebuild: session starts and screens are only
 * written to the log, nothing is sent.
 */
public class AnalyticsHelper {
    private static final String TAG = "AnalyticsHelper";

    public static void startSession(Activity activity) {
        Log.i(TAG, "session start " + activity.getPackageName());
    }

    public static void trackScreen(Activity activity) {
        // The screen is named by the activity's simple class name, e.g. "MainActivity".
        Log.i(TAG, "screen " + activity.getClass().getSimpleName());
    }
}
