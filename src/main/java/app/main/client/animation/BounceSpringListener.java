/*
 * Maps each spring position to a uniform view scale and tells the callback when the position
 * reaches exactly 1.
 */
package app.main.client.animation;

import com.zomato.commons.logging.ZCrashLogger;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class BounceSpringListener extends SimpleSpringListener {
    public final BounceListener bounceListener;

    public BounceSpringListener(BounceListener bounceListener) {
        this.bounceListener = bounceListener;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float position = (float) spring.getCurrentValue();
        // The quadratic 0.1p² + 0.2p + 0.7 gives 0.7 at p = 0, 0.825 at p = 0.5 and 1.0 at p = 1.
        float scale = 0.1f * position * position + (0.2f * position + 0.7f);
        bounceListener.view.setScaleX(scale);
        bounceListener.view.setScaleY(scale);
        // The float comparison is exact, so only a position of exactly 1 fires onSpringSettled,
        // and every such update fires it again.
        if (position == 1) {
            try {
                bounceListener.bounceAnimator.callback.onSpringSettled(bounceListener.view, 1);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
    }

    @Override
    public void onSpringAtRest(Spring spring) {

    }
}
