package connectivity;

import android.content.Context;

/**
 * The purchase state. This app has no billing, so the user is never premium.
 */
public class AdManager {
    private final Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    public static boolean isPremium() {
        return false;
    }
}
