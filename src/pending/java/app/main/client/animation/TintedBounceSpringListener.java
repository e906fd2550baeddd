package app.main.client.animation;

import f.i.n0.c;
import f.i.n0.d;

public class TintedBounceSpringListener extends c {
    public final TintedBounceListener tintedBounceListener;

    public void d(d spring) {
    }

    public TintedBounceSpringListener(TintedBounceListener tintedBounceListener) {
        this.tintedBounceListener = tintedBounceListener;
    }

    public void a(d spring) {
        float position = (float) spring.d.a;
        // Same curve as the untinted bounce: position 0 gives 0.7 and 1 gives 1.0.
        float scale = 0.1f * position * position + (0.2f * position + 0.7f);
        this.tintedBounceListener.view.setScaleX(scale);
        this.tintedBounceListener.view.setScaleY(scale);
        if (position == 1.0f) {
            try {
                this.tintedBounceListener.bounceAnimator.callback.onSpringSettled(this.tintedBounceListener.view, 1);
            } catch (Exception e) {
            }
        }
    }
}
