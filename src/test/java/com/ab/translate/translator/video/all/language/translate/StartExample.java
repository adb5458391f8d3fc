/*
 * Builds MainActivity on the Robolectric host with native graphics, walks its decor view to print
 * the visible texts, then draws the laid-out view into an ARGB bitmap and writes it as a PNG. The
 * http.agent property is set before the activity is created, so code that reads it during start-up
 * sees a device-like value.
 */
package com.ab.translate.translator.video.all.language.translate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import testsupport.Host;

/**
 * Starts the app as a device would (Robolectric is the host): launches MainActivity, prints the
 * texts on its screen and saves the screen as target/main-screen.png. Not part of the test run;
 * the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    /**
     * Depth-first walk in which a visible TextView prints its text and every ViewGroup recurses
     * into its children. Visibility is checked on each view alone, so a visible text inside a
     * hidden parent still prints.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("on screen: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        Host.deviceHttpAgent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        printTexts(screen);
        // Sizes the bitmap from the decor view after setup has laid it out; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/main-screen.png");
    }
}
