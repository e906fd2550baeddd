/*
 * Adds a press animation to a view. On touch-down the view shrinks toward its bottom center and
 * any transition background starts. On release or cancel, onTouch stores the view and a copy of
 * the up event, then posts this object as a Runnable after pressDelay, and run() scales the view
 * back to full size. The click fires in run() when clickOnUp is set, or otherwise in
 * onAnimationEnd, and in both cases only if the up event lay inside the view. A cancel leaves no
 * stored event, so it never clicks.
 */
package app.delayclick;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.TransitionDrawable;
import android.view.MotionEvent;
import android.view.View;

public class PressScaleTouchListener extends AnimatorListenerAdapter implements View.OnTouchListener, Runnable {

    public AnimatorSet scaleAnimator;
    public float pressedScale;
    public View pressedView;
    public long pressDelay;
    public boolean clickOnUp;
    /**
     * Null after a down or a cancel, and that null blocks the click.
     */
    public MotionEvent pendingEvent;

    public PressScaleTouchListener(float pressedScale, long pressDelay, boolean clickOnUp) {
        this.pressDelay = pressDelay;
        this.pressedScale = pressedScale;
        this.clickOnUp = clickOnUp;
    }

    public final boolean isTouchInside(final MotionEvent event, final View view) {
        if (event == null || view == null) {
            return false;
        }
        final float rawX = event.getRawX();
        final float rawY = event.getRawY();

        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final int left = location[0];
        final int top = location[1];

        // The bounds are strict, so edge pixels count as outside: with left 100 and width 50, rawX
        // must lie strictly between 100 and 150.
        return rawX > left &&
                rawX < left + view.getWidth() &&
                rawY > top &&
                rawY < top + view.getHeight();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the release animator has this listener, so this runs when the return to full size
        // ends or is cancelled.
        if (pressedView != null && pendingEvent != null &&
                !clickOnUp &&
                isTouchInside(pendingEvent, pressedView)) {
            pressedView.performClick();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Disabled views return false, so the touch falls through to default handling.
        if (!view.isEnabled()) return false;

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:

                // Drops a release still pending from an earlier touch so it cannot undo this
                // press.
                view.removeCallbacks(this);
                view.onTouchEvent(event);

                try {
                    if (scaleAnimator != null && scaleAnimator.isRunning())
                        scaleAnimator.cancel();
                } catch (final Exception ignored) {
                }

                view.setPivotY(view.getHeight());
                view.setPivotX(view.getWidth() * .5f);
                scaleAnimator = new AnimatorSet();

                scaleAnimator.play(ObjectAnimator.ofFloat(view, "scaleX", pressedScale))
                        .with(ObjectAnimator.ofFloat(view, "scaleY", pressedScale));
                // Listeners are cleared from the press animator, so its end never triggers a
                // click.
                scaleAnimator.setDuration(50)
                        .removeAllListeners();
                scaleAnimator.start();

                if (view.getBackground() != null && view.getBackground() instanceof TransitionDrawable)
                    ((TransitionDrawable) view.getBackground()).startTransition(300);

                pendingEvent = null;
                pressedView = null;

                return true;

            case MotionEvent.ACTION_MOVE:

                // Moves are consumed without any change; whether the finger left the view is
                // judged only from the up event.
                return true;

            case MotionEvent.ACTION_CANCEL:

                view.setPressed(false);
                view.cancelLongPress();
                pendingEvent = null;
                pressedView = view;
                view.postDelayed(this, pressDelay);

                return true;

            case MotionEvent.ACTION_UP:

                view.setPressed(false);
                view.cancelLongPress();
                // The event is kept and read after a delay, so a copy is stored here.
                pendingEvent = MotionEvent.obtain(event);
                pressedView = view;
                view.postDelayed(this, pressDelay);

                return true;
        }
        return false;
    }

    @Override
    public void run() {
        try {
            // If no down was seen, scaleAnimator is null; the exception that follows is ignored.
            if (scaleAnimator.isRunning())
                scaleAnimator.cancel();
        } catch (final Exception ignored) {
        }

        pressedView.setPivotY(pressedView.getHeight());
        pressedView.setPivotX(pressedView.getWidth() * .5f);
        scaleAnimator = new AnimatorSet();

        scaleAnimator.play(ObjectAnimator.ofFloat(pressedView, "scaleX", 1))
                .with(ObjectAnimator.ofFloat(pressedView, "scaleY", 1));
        scaleAnimator.setDuration(300).addListener(this);

        if (pressedView.getBackground() != null && pressedView.getBackground() instanceof TransitionDrawable)
            ((TransitionDrawable) pressedView.getBackground()).reverseTransition(300);

        scaleAnimator.start();

        if (clickOnUp && isTouchInside(pendingEvent, pressedView)) {
            pressedView.performClick();
        }
    }
}
