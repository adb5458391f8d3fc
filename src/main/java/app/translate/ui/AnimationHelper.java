/*
 * Builds the voice translator's short animations, a half turn for the swap icon and a horizontal
 * slide for a flag. Both last 300 ms, and each call returns a fresh Animation, so callers never
 * share one between views.
 */
package app.translate.ui;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

/**
 * The voice translator's swap animations.
 */
public class AnimationHelper {
    private static final int DURATION_MS = 300;
    /**
     * The slide distance in dp. It is multiplied by the caller's screen density to get pixels.
     */
    private static final float SLIDE_DP = 80;

    /** A half turn of the swap icon about its centre. */
    public static Animation swapIconAnimation() {
        Animation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION_MS);
        return animation;
    }

    /** Slides a flag into place from the right (rightToLeft) or from the left. */
    public static Animation slideAnimation(boolean rightToLeft, float density) {
        // With density 2.0 the flag starts 160 px away and slides to its laid-out position.
        float distance = SLIDE_DP * density;
        // A positive start X comes in from the right and a negative one from the left. Y stays at
        // zero throughout.
        Animation animation = new TranslateAnimation(rightToLeft ? distance : -distance, 0, 0, 0);
        animation.setDuration(DURATION_MS);
        return animation;
    }
}
