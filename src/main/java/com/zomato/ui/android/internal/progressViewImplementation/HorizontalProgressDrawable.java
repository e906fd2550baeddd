package com.zomato.ui.android.internal.progressViewImplementation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Determinate horizontal progress: a faint track, filled from the start in proportion to the
 * level (0..10000) that ProgressBar sets from its progress.
 */
public class HorizontalProgressDrawable extends Drawable {

    private static final int MAX_LEVEL = 10000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean useIntrinsicPadding = true;

    public HorizontalProgressDrawable(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        TypedValue value = new TypedValue();
        int color = 0xFFE23744;
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            color = value.data;
        }
        paint.setColor(color);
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

    @Override
    public int getIntrinsicHeight() {
        return Math.round((useIntrinsicPadding ? 16 : 4) * density);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = new Rect(getBounds());
        if (bounds.isEmpty()) {
            return;
        }
        if (useIntrinsicPadding) {
            bounds.inset(0, Math.min(Math.round(6 * density), bounds.height() / 4));
        }
        int alpha = paint.getAlpha();
        paint.setAlpha(alpha / 4);
        canvas.drawRect(bounds, paint);
        paint.setAlpha(alpha);
        float filled = bounds.width() * (getLevel() / (float) MAX_LEVEL);
        canvas.drawRect(bounds.left, bounds.top, bounds.left + filled, bounds.bottom, paint);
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
