package com.zomato.ui.android.internal.progressViewImplementation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;

/**
 * Base of the indeterminate progress drawables: one paint in the tint color (the theme's accent
 * by default) and an endless animation whose fraction (0..1) the subclass draws from. With
 * intrinsic padding the drawing keeps a margin inside its bounds.
 */
public abstract class IndeterminateProgressDrawableBase extends Drawable implements Animatable {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected boolean useIntrinsicPadding = true;
    protected float fraction;
    private final ValueAnimator animator;

    protected IndeterminateProgressDrawableBase(Context context, long durationMillis) {
        density = context.getResources().getDisplayMetrics().density;
        TypedValue value = new TypedValue();
        int color = 0xFFE23744;
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            color = value.data;
        }
        paint.setColor(color);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    public void setUseIntrinsicPadding(boolean useIntrinsicPadding) {
        if (this.useIntrinsicPadding != useIntrinsicPadding) {
            this.useIntrinsicPadding = useIntrinsicPadding;
            invalidateSelf();
        }
    }

    @Override
    public void setTint(int tintColor) {
        paint.setColor(tintColor);
        invalidateSelf();
    }

    /** The bounds to draw in: the drawable's bounds, less the intrinsic padding when it is on. */
    protected Rect drawBounds() {
        Rect bounds = new Rect(getBounds());
        if (useIntrinsicPadding) {
            int inset = Math.round(4 * density);
            bounds.inset(Math.min(inset, bounds.width() / 4), Math.min(inset, bounds.height() / 4));
        }
        return bounds;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!getBounds().isEmpty()) {
            onDraw(canvas, drawBounds());
        }
    }

    protected abstract void onDraw(Canvas canvas, Rect bounds);

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
