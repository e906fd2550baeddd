/*
 * Draws a stroked circle in the current text color on top of the icon glyph. The circle has a 2px
 * stroke. init extends the parent's setup by creating the paint, and onDraw draws the ring after
 * the text. The ring is centred in the view, and its radius is half the shorter side.
 */
package com.zomato.ui.android.iconFonts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * This is to make background of icon font as a circle.
 */

public class RoundedIconFont extends IconFont {
    public Paint circlePaint;

    public RoundedIconFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RoundedIconFont(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RoundedIconFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedIconFont(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        circlePaint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x;
        int y;
        final float radius;
        final int height = getHeight();
        final int width = getWidth();

        // For a 48 by 40 view, the radius is 20 and the center is at 24,20.
        radius = Math.min(width, height) / 2f;

        x = (int) width / 2;
        y = (int) height / 2;

        // The ring follows the current text color, so color state changes recolor it as well.
        circlePaint.setColor(getCurrentTextColor());

        circlePaint.setColor(getCurrentTextColor());
        circlePaint.setStrokeWidth(2);
        circlePaint.setStyle(Paint.Style.STROKE);

        canvas.drawCircle(x, y, radius, circlePaint);
    }
}
