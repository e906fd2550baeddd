/*
 * Completes AnimationHelper.scaleAnimate. When the shrink tween ends, it clears the tween and
 * starts a spring from 0 to 1, and ScaleSpringListener turns each spring position into a scale
 * using the coefficients stored here. The start and end callbacks cast the helper's host to
 * LocationMapFragment when one is set and log any exception.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;

import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment;
import com.zomato.commons.logging.ZCrashLogger;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import java.util.Objects;

public class ScaleAnimationListener implements Animation.AnimationListener {
    public final AnimationHelper animationHelper;
    public final View view;
    /**
     * Scale at spring position 0, which matches the size the shrink tween ended at.
     */
    public final float baseScale;
    public final float linearCoefficient;
    /**
     * Coefficients read by ScaleSpringListener on every spring update.
     */
    public final float quadraticCoefficient;

    public ScaleAnimationListener(AnimationHelper animationHelper, View view, float baseScale, float linearCoefficient, float quadraticCoefficient) {
        this.animationHelper = animationHelper;
        this.view = view;
        this.baseScale = baseScale;
        this.linearCoefficient = linearCoefficient;
        this.quadraticCoefficient = quadraticCoefficient;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        try {
            if (animationHelper.callback != null) {
                LocationMapFragment fragment = (LocationMapFragment) animationHelper.callback;
            }
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            if (animationHelper.callback != null) {
                Objects.requireNonNull((LocationMapFragment) animationHelper.callback);
            }
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }
        // The tween does not keep its end state, so the spring's first update restores the shrunk
        // scale before growing it.
        view.clearAnimation();
        Spring spring = SpringSystem.create().createSpring();
        spring.setCurrentValue(0);
        // Friction 5 damps more than bounceAnimate's spring, so this one overshoots less.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6, 5));
        spring.addListener(new ScaleSpringListener(this));
        // Setting the end value starts the motion toward 1; the listener is already attached to
        // receive each update.
        spring.setEndValue(1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
