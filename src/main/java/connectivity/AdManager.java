/*
 * Reports premium status as a fixed false. The constructor takes a Context but keeps nothing.
 */
package connectivity;

import android.content.Context;

/**
 * The purchase state. This app has no billing, so the user is never premium.
 */
public class AdManager {
    public AdManager(Context context) {
    }

    public static boolean isPremium() {
        return false;
    }
}
