package app.ui.image;

import android.view.View;

import app.animation.AnimationHelper;

/**
 * Click listener that triggers an animation on the clicked view and then forwards
 * the click to the delegate provided.
 *
 */
public final class DebouncedClickListener implements View.OnClickListener {

    public final View.OnClickListener delegate;

    public DebouncedClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // The animation starts first and the delegate is then called at once, without waiting for
        // it to finish.
        AnimationHelper.getInstance(null).bounceAnimate(v, 300L, 100L);
        delegate.onClick(v);
    }
}
