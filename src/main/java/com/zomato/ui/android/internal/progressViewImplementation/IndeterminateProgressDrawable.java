package com.zomato.ui.android.internal.progressViewImplementation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Circular indeterminate progress: an arc that turns round the circle while it grows and shrinks.
 */
public class IndeterminateProgressDrawable extends IndeterminateProgressDrawableBase {

    private final RectF oval = new RectF();

    public IndeterminateProgressDrawable(Context context) {
        super(context, 1333L);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(48 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(48 * density);
    }

    @Override
    protected void onDraw(Canvas canvas, Rect bounds) {
        float size = Math.min(bounds.width(), bounds.height());
        float stroke = Math.max(1f, size / 12f);
        paint.setStrokeWidth(stroke);
        float half = (size - stroke) / 2f;
        oval.set(bounds.exactCenterX() - half, bounds.exactCenterY() - half,
                bounds.exactCenterX() + half, bounds.exactCenterY() + half);
        // The sweep grows over the first half of a turn and shrinks over the second.
        float sweep = 20f + 250f * (float) Math.sin(Math.PI * fraction);
        float start = 360f * fraction * 2f - 90f;
        canvas.drawArc(oval, start, sweep, false, paint);
    }
}
