package connectivity;

import android.content.Context;

/**
 * The voice translator's connection helper; the screen only builds it.
 */
public class ConnectionHelper {
    private final Context context;

    public ConnectionHelper(Context context) {
        this.context = context;
    }
}
