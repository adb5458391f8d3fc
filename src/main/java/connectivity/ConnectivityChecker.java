/*
 * Two independent static helpers over the platform ConnectivityManager. register() attaches one
 * logging callback for the default network. isConnected() queries the active network afresh on
 * every call, so it never depends on register() having run.
 */
package connectivity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Network state from the platform ConnectivityManager.
 */
public class ConnectivityChecker {
    private static final String TAG = "ConnectivityChecker";
    /**
     * Non-null once registered, which stops a second callback being added. It is kept for the life
     * of the process.
     */
    private static ConnectivityManager.NetworkCallback callback;

    /**
     * Logs the default network coming and going, once per process.
     */
    public static void register(Activity activity) {
        if (callback != null) {
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Log.d(TAG, "network available");
            }

            @Override
            public void onLost(Network network) {
                Log.d(TAG, "network lost");
            }
        };
        // Uses the application context, so the registration does not hold on to the activity.
        ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(callback);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network yields null and counts as offline. The tests make the device offline
        // by setting exactly that.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
