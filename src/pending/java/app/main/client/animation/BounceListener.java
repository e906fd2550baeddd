package app.main.client.animation;

import android.view.View;
import android.view.animation.Animation;

import com.zomato.commons.logging.ZCrashLogger;

import f.i.n0.d;
import f.i.n0.e;
import f.i.n0.h;

public class BounceListener implements Animation.AnimationListener {
    public final BounceAnimator bounceAnimator;
    public final View view;

    @Override
    public void onAnimationStart(Animation animation) {
        try {
            // Callback errors are logged so the animation keeps going.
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
        // Clears the tween first so the scale set by the spring listener takes effect.
        view.clearAnimation();
        d spring = h.d().b();
        spring.e(1);
        spring.c(1);
        spring.d(e.a(6, 3));
        spring.a(new BounceSpringListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public BounceListener(BounceAnimator bounceAnimator, View view) {
        this.bounceAnimator = bounceAnimator;
        this.view = view;

    }
}
