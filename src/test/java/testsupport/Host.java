/*
 * Gives the app a device-like http.agent and a polling wait that lets background threads deliver
 * their results to the Robolectric main looper.
 */
package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: what a device gives the app, and waiting for its
 * background work to reach the main thread.
 */
public final class Host {
    private Host() {
    }

    /** A device's http.agent; TranslateTtsHelper cuts it at "(". */
    public static void deviceHttpAgent() {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    }

    /** Runs the main looper (advancing its clock) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The 30 s limit is wall-clock time. Each round advances the looper's clock by 100 ms and
        // runs what is due, then sleeps 20 ms so background threads can post. An interrupt is
        // re-flagged and polling continues.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
