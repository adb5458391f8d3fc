package com.google.android.gms.instantapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Play services' instant-apps API (not served here): the instant-app check asks the
 * platform PackageManager, and the install prompt does nothing.
 */
public class InstantApps {

    public static class PackageManagerCompat {
        private final Context context;

        PackageManagerCompat(Context context) {
            this.context = context;
        }

        public boolean isInstantApp() {
            return context.getPackageManager().isInstantApp();
        }
    }

    public static PackageManagerCompat getPackageManagerCompat(Context context) {
        return new PackageManagerCompat(context);
    }

    public static void showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
    }
}
