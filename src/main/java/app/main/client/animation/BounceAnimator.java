/*
 * Plays a 100 ms shrink on a tapped view. It hands the view to a listener that reports to the
 * shared callback and creates a spring when the shrink ends.
 */
package app.main.client.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.zomato.commons.logging.ZCrashLogger;

public class BounceAnimator {

    public AnimationCallback callback;

    public BounceAnimator(AnimationCallback callback) {
        this.callback = callback;
    }

    public void animateTap(View view) {
        try {
            // Scales from full size to 70% around the view's center; the spring scale formula also
            // gives 0.7 at position 0.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.7f, 1f, 0.7f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(100);
            scaleAnimation.setAnimationListener(new BounceListener(this, view));
            view.startAnimation(scaleAnimation);
        } catch (Exception e) {
            // Animation errors are ignored
        }
    }

    public void animateTapTinted(View view, boolean isUpvote) {
        try {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.7f, 1f, 0.7f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(100);
            // Plays the same shrink as animateTap, but failures are logged. The listener also
            // carries isUpvote, which sets overshoot clamping on the spring.
            scaleAnimation.setAnimationListener(new TintedBounceListener(this, view, isUpvote));
            view.startAnimation(scaleAnimation);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }
}
