/*
 * Applies the same spring-position-to-scale curve as BounceSpringListener to the tinted view and
 * reports settling at position 1.
 */
package app.main.client.animation;

import android.util.Log;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class TintedBounceSpringListener extends SimpleSpringListener {
    public final TintedBounceListener tintedBounceListener;

    public void onSpringAtRest(Spring spring) {
    }

    public TintedBounceSpringListener(TintedBounceListener tintedBounceListener) {
        this.tintedBounceListener = tintedBounceListener;
    }

    public void onSpringUpdate(Spring spring) {
        float position = (float) spring.getCurrentValue();
        // The same curve gives 0.7 at position 0 and 1.0 at position 1.
        float scale = 0.1f * position * position + (0.2f * position + 0.7f);
        this.tintedBounceListener.view.setScaleX(scale);
        this.tintedBounceListener.view.setScaleY(scale);
        // Exact comparison: only an update landing precisely on 1 reports settling.
        if (position == 1.0f) {
            try {
                this.tintedBounceListener.bounceAnimator.callback.onSpringSettled(this.tintedBounceListener.view, 1);
            } catch (Exception e) {
                // Unlike the untinted listener, failures here go to Android's log rather than the
                // crash logger.
                Log.e("TintedBounceSpringListener", "onSpringSettled callback failed", e);
            }
        }
    }
}
