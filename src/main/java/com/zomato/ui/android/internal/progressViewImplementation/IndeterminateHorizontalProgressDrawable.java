package com.zomato.ui.android.internal.progressViewImplementation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Horizontal indeterminate progress: a faint track with a segment that slides across it from
 * start to end and starts over.
 */
public class IndeterminateHorizontalProgressDrawable extends IndeterminateProgressDrawableBase {

    public IndeterminateHorizontalProgressDrawable(Context context) {
        super(context, 1500L);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round((useIntrinsicPadding ? 16 : 4) * density);
    }

    @Override
    protected void onDraw(Canvas canvas, Rect bounds) {
        int alpha = paint.getAlpha();
        paint.setAlpha(alpha / 4);
        canvas.drawRect(bounds, paint);
        paint.setAlpha(alpha);
        float width = bounds.width();
        float segment = width * 0.4f;
        float left = bounds.left - segment + (width + segment) * fraction;
        canvas.drawRect(Math.max(bounds.left, left), bounds.top,
                Math.min(bounds.right, left + segment), bounds.bottom, paint);
    }
}
