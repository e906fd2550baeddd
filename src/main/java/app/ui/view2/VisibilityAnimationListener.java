/*
 * Makes the target visible when an animation starts and, when it ends, leaves it visible or sets
 * it GONE as visibleAtEnd says, so one listener serves both showing and hiding animations.
 */
package app.ui.view2;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener that uses animation events to either hide or show a view.
 */

public final class VisibilityAnimationListener implements Animation.AnimationListener {

    public final View target;
    public final boolean visibleAtEnd;

    public VisibilityAnimationListener(View target, boolean visibleAtEnd) {
        this.target = target;
        this.visibleAtEnd = visibleAtEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Shown first even for hiding animations, so the exit is drawn.
        target.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        target.setVisibility(visibleAtEnd ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No-op
    }
}
