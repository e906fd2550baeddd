/*
 * Plays scale and fade effects on Android views. scaleAnimate and bounceAnimate each start a short
 * shrink tween about the view's centre. When that tween ends, they clear it and drive a spring
 * from 0 to 1, mapping each spring position through a quadratic to scaleX and scaleY so the view
 * grows back. The shared instance and the callback field are read by the listeners: when a host is
 * set, they cast it to LocationMapFragment and log any exception. fadeIn and fadeOut are static
 * and animate alpha over 350 ms.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;

import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment;
import com.zomato.commons.logging.ZCrashLogger;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import java.util.Objects;

/**
 * Scale and fade animations for views, with a shared instance holding an optional map host.
 */

public class AnimationHelper {

    /**
     * Shared object, null until the first getInstance call and reused after that.
     */
    public static AnimationHelper instance;
    /**
     * Optional host that the animation listeners read. When it is non-null they cast it to
     * LocationMapFragment, so a host of another MapHost type makes those casts throw and be
     * logged.
     */
    public MapHost callback;

    public AnimationHelper(MapHost callback) {
        this.callback = callback;
    }

    /** Returns the shared instance, creating it without a host on first use.
     *
     * @param callback host callback, not stored
     * @return the instance object
     */
    public static AnimationHelper getInstance(MapHost callback) {
        // Only the first call constructs; every later call returns the same object.
        if (instance == null) {
            instance = new AnimationHelper(null);
        }
        return instance;
    }

    /**
     * Shrinks the view from full size to base over shrinkDuration ms. ScaleAnimationListener then
     * springs it back along base + linear·p + square·p² as p goes from 0 to 1. The resting scale
     * is base + linear + square: with 0.7, 0.2 and 0.1 the view ends at 1. A null view does
     * nothing, and an exception while setting up is swallowed.
     */
    public void scaleAnimate(View view, long shrinkDuration, float base, float linear, float square) {
        if (view == null) {
            return;
        }
        try {
            // Pivot values of 0.5 relative to self keep the view centred while it shrinks.
            ScaleAnimation shrinkAnimation = new ScaleAnimation(1f, base, 1f, base, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            shrinkAnimation.setDuration(shrinkDuration);
            shrinkAnimation.setAnimationListener(new ScaleAnimationListener(this, view, base, linear, square));
            view.startAnimation(shrinkAnimation);
        } catch (Exception ex) {
        }
    }

    /**
     * Shrinks the view to 0.7 about its centre over shrinkDuration ms, then springs it back to
     * full size.
     */
    public final void bounceAnimate(View view, long bounceDuration, long shrinkDuration) {
        if (view == null) {
            return;
        }
        try {
            final ScaleAnimation shrinkAnimation = new ScaleAnimation(1f, 0.7f, 1f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            shrinkAnimation.setDuration(shrinkDuration);

            final ScaleAnimation bounceAnimation = new ScaleAnimation(0.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            bounceAnimation.setInterpolator(new BounceInterpolator());
            bounceAnimation.setDuration(bounceDuration);
            bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        if (callback != null)
                            Objects.requireNonNull((LocationMapFragment) callback);
                    } catch (Exception ex) {
                        ZCrashLogger.logException(ex);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The shrink tween's end callback hands the view over to a spring.
            shrinkAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    try {
                        if (callback != null) {
                            // The host is expected to be a LocationMapFragment
                            LocationMapFragment fragment = (LocationMapFragment) callback;
                        }
                    } catch (Exception ex) {
                        ZCrashLogger.logException(ex);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        if (callback != null)
                            Objects.requireNonNull((LocationMapFragment) callback);
                    } catch (Exception ex) {
                        ZCrashLogger.logException(ex);
                    }
                    // The tween does not keep its end state. The spring's first update therefore
                    // sets the scale straight back to 0.7 so the motion continues from where the
                    // tween stopped.
                    view.clearAnimation();
                    Spring spring = SpringSystem.create().createSpring();
                    spring.setCurrentValue(0);
                    spring.setEndValue(1);
                    // Friction 3 damps less than the 5 used by ScaleAnimationListener, so this
                    // spring swings further past its end value.
                    spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6, 3));
                    spring.addListener(new SimpleSpringListener() {
                        @Override
                        public void onSpringUpdate(Spring spring) {
                            float position = (float) spring.getCurrentValue();
                            // p = 0 gives 0.7, p = 0.5 gives 0.825 and p = 1 gives 1.0. While the
                            // spring overshoots past 1, the view is drawn larger than full size.
                            float value = (0.1f * position * position) + ((0.2f * position) + 0.7f);
                            view.setScaleX(value);
                            view.setScaleY(value);
                            try {
                                if (callback != null && position == 1) {
                                    LocationMapFragment fragment = (LocationMapFragment) callback;
                                }
                            } catch (Exception ex) {
                                ZCrashLogger.logException(ex);
                            }
                        }

                        @Override
                        public void onSpringAtRest(Spring spring) {

                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Only the shrink is started here; the spring starts from its end callback.
            view.startAnimation(shrinkAnimation);
        } catch (Exception ex) {

        }
    }

    /**
     * Fades a view in by setting the starter alpha to be 0 and animating it to 1
     *
     * @param view     view to be faded
     * @param setAlpha set alpha = 0 to start with for the view
     */
    public static void fadeIn(View view, boolean setAlpha) {
        if (view == null)
            return;
        // When setAlpha is false, the fade runs from the current alpha, so a view already at 1
        // shows no change.
        if (setAlpha)
            view.setAlpha(0);
        view.animate().alpha(1).setDuration(350).start();
    }

    /**
     * fades out a view (animates the views alpha to become 0)
     *
     * @param view to be faded
     */
    public static void fadeOut(View view) {
        // A view already at alpha 0 is left alone. A partly faded view animates to 0 from its
        // current alpha.
        if (view == null || view.getAlpha() == 0)
            return;
        view.animate().alpha(0).setDuration(350).start();
    }

}
