package app.overlay2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zomato.ui.android.overlay.NitroOverlay;

/**
 * Listens for when the overlay is done animating out. Sets the
 * visibility to {@link View#GONE} when finished. If cancelled, the
 * listener only removes itself.
 *
 */

public class OverlayFadeOutListener extends AnimatorListenerAdapter {
    /**
     * The overlay is hidden only when the animation ends normally.
     */
    public final NitroOverlay overlay;
    public final Animator animator;

    public OverlayFadeOutListener(NitroOverlay overlay, Animator animator) {
        this.overlay = overlay;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // The listener removes itself so it does not stay attached to an animator that may be
        // reused.
        animator.removeListener(this);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Hiding with GONE takes the overlay out of layout entirely, not just out of sight.
        overlay.setVisibility(View.GONE);
        animator.removeListener(this);
    }
}
