/*
 * Handles the end points of the tap shrink animation. It reports start and end to the animator's
 * callback with type 1, then clears the animation and creates a spring with tension 6 and friction
 * 3 whose updates go to BounceSpringListener.
 */
package app.main.client.animation;

import android.view.View;
import android.view.animation.Animation;

import com.zomato.commons.logging.ZCrashLogger;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class BounceListener implements Animation.AnimationListener {
    public final BounceAnimator bounceAnimator;
    public final View view;

    @Override
    public void onAnimationStart(Animation animation) {
        try {
            // Callback failures, including a null callback, are caught and logged, so the
            // animation continues.
            bounceAnimator.callback.onBounceStart(view, 1);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            bounceAnimator.callback.onBounceEnd(view, 1);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        // The finished ScaleAnimation is cleared before the spring is created; any later scale
        // changes come from BounceSpringListener through setScaleX and setScaleY.
        view.clearAnimation();
        Spring spring = SpringSystem.create().createSpring();
        // Current and end values are both 1, the position at which the spring listener's scale
        // formula gives full size.
        spring.setCurrentValue(1);
        spring.setEndValue(1);
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6, 3));
        spring.addListener(new BounceSpringListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public BounceListener(BounceAnimator bounceAnimator, View view) {
        this.bounceAnimator = bounceAnimator;
        this.view = view;

    }
}
