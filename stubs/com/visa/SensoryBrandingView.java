package com.visa;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.widget.FrameLayout;

/**
 * Stand-in for the Visa Sensory Branding SDK's view (outside code that no registry serves). The
 * real view plays the Visa brand animation after a card payment; this one fills its backdrop
 * colour, draws a check mark that grows over the animation when asked to, gives haptic feedback
 * at the end when enabled, and then calls the completion handler. It plays no sound.
 */
public class SensoryBrandingView extends FrameLayout {

    /** Called once the animation has ended; the error is null when it played. */
    public interface CompletionHandler {
        void onComplete(Error error);
    }

    private static final long DURATION_MS = 1200L;

    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backdropColor;
    private boolean constrainedFlags;
    private boolean soundEnabled;
    private boolean checkMarkShown;
    private boolean animating;
    private float progress;

    public SensoryBrandingView(Context context) {
        super(context);
        init();
    }

    public SensoryBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
        checkPaint.setColor(0xFF1A1F71);
    }

    public int getBackdropColor() {
        return backdropColor;
    }

    public void setBackdropColor(int color) {
        backdropColor = color;
        setBackgroundColor(color);
    }

    /** Whether the animation keeps to the view's bounds. */
    public boolean getConstrainedFlags() {
        return constrainedFlags;
    }

    public void setConstrainedFlags(boolean constrained) {
        constrainedFlags = constrained;
        setClipChildren(constrained);
    }

    public boolean getSoundEnabled() {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
    }

    public boolean getCheckMarkShown() {
        return checkMarkShown;
    }

    public void setCheckMarkShown(boolean shown) {
        checkMarkShown = shown;
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Plays the animation and calls the handler at its end. */
    public void animate(final CompletionHandler handler) {
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (isHapticFeedbackEnabled()) {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
                if (handler != null) {
                    handler.onComplete(null);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!checkMarkShown || progress <= 0f) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        checkPaint.setStrokeWidth(size / 6f);
        // The check mark's two strokes, drawn in proportion to the animation's progress.
        float x0 = cx - size / 2f, y0 = cy;
        float x1 = cx - size / 6f, y1 = cy + size / 3f;
        float x2 = cx + size / 2f, y2 = cy - size / 3f;
        float first = Math.min(progress * 2f, 1f);
        canvas.drawLine(x0, y0, x0 + (x1 - x0) * first, y0 + (y1 - y0) * first, checkPaint);
        if (progress > 0.5f) {
            float second = (progress - 0.5f) * 2f;
            canvas.drawLine(x1, y1, x1 + (x2 - x1) * second, y1 + (y2 - y1) * second, checkPaint);
        }
    }
}
