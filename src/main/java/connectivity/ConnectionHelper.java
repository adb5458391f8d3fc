/*
 * Constructing it with a Context has no effect. It holds no state and has no methods.
 */
package connectivity;

import android.content.Context;

/**
 * The voice translator's connection helper; the screen only builds it.
 */
public class ConnectionHelper {
    public ConnectionHelper(Context context) {
    }
}
