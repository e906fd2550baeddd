/*
 * A tinted variant of the bounce listener. It reports start and end to the animator's callback
 * with type 1, then clears the animation and builds a spring with tension 6 and friction 5 whose
 * updates go to TintedBounceSpringListener. For upvotes, overshoot clamping is enabled on that
 * spring.
 */
package app.main.client.animation;

import android.view.View;
import android.view.animation.Animation;

import com.zomato.commons.logging.ZCrashLogger;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class TintedBounceListener implements Animation.AnimationListener {
    public final BounceAnimator bounceAnimator;
    public final View view;
    public final boolean isUpvote;

    public void onAnimationRepeat(Animation animation) {
    }

    public TintedBounceListener(BounceAnimator bounceAnimator, View v, boolean isUpvote) {
        this.bounceAnimator = bounceAnimator;
        this.view = v;
        this.isUpvote = isUpvote;
    }

    public void onAnimationStart(Animation animation) {
        try {
            // Callback failures, including a null callback, are caught and logged instead of
            // stopping the animation.
            this.bounceAnimator.callback.onBounceStart(this.view, 1);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    public void onAnimationEnd(Animation animation) {
        try {
            this.bounceAnimator.callback.onBounceEnd(this.view, 1);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        this.view.clearAnimation();
        Spring mSpring = SpringSystem.create().createSpring();
        mSpring.setCurrentValue(1.0d);
        mSpring.setEndValue(1.0d);
        // With clamping on for upvotes, the spring stops at its end value instead of passing it;
        // downvotes keep the unclamped behavior.
        mSpring.setOvershootClampingEnabled(this.isUpvote);
        // Friction 5, against 3 in BounceListener, gives a more damped spring.
        mSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6.0d, 5.0d));
        mSpring.addListener(new TintedBounceSpringListener(this));
    }
}
