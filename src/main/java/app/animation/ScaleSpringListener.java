/*
 * Turns each spring position p into the uniform scale quadratic·p² + linear·p + base, using
 * coefficients read from the owning ScaleAnimationListener, and applies it to that listener's
 * view.
 */
package app.animation;

import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment;
import com.zomato.commons.logging.ZCrashLogger;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class ScaleSpringListener extends SimpleSpringListener {

    public final ScaleAnimationListener scaleListener;

    public ScaleSpringListener(ScaleAnimationListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float position = (float) spring.getCurrentValue();
        // With base 0.7, linear 0.2 and quadratic 0.1, p = 0.5 gives 0.825, and an overshoot to p
        // = 1.1 gives 1.041.
        float value = (scaleListener.quadraticCoefficient * position * position) + ((scaleListener.linearCoefficient * position) + scaleListener.baseScale);
        scaleListener.view.setScaleX(value);
        scaleListener.view.setScaleY(value);
        try {
            // Exact equality with 1 holds only on an update that lands on the end value; a failed
            // cast is logged.
            if (scaleListener.animationHelper.callback != null && position == 1) {
                LocationMapFragment fragment = (LocationMapFragment) scaleListener.animationHelper.callback;
            }
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }
    }

    @Override
    public void onSpringAtRest(Spring spring) {

    }
}
