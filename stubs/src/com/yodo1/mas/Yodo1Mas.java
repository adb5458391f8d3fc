package com.yodo1.mas;

import android.app.Activity;

/** Stand-in for the Yodo1 MAS ad SDK (not served here): initialisation succeeds, no ad is ever filled. */
public class Yodo1Mas {
    private static final Yodo1Mas INSTANCE = new Yodo1Mas();

    public interface InitListener {
        void onMasInitSuccessful();

        void onMasInitFailed(com.yodo1.mas.error.Yodo1MasError error);
    }

    public static Yodo1Mas getInstance() {
        return INSTANCE;
    }

    public void initMas(Activity activity, String appKey, InitListener listener) {
        listener.onMasInitSuccessful();
    }
}
