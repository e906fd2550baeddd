/*
 * setProgress clamps and stores a value, then asks for a redraw. onDraw fits the largest centred
 * square inside the padding and draws both strokes on a circle inset by half the stroke width.
 */
package com.application.zomato.user.stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress of an expertise (0 to 100): a grey
 * track with the filled arc drawn over it.
 */
public class RingProgressBar extends View {
    public static final int MAX_PROGRESS = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 4 dp wide, scaled to pixels by the screen density. For example, at
        // density 3 they are 12 px.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Only the progress arc gets round caps, so its ends are rounded over the square-ended
        // track.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(0xFF, 0x8C, 0x00));
    }

    public int getProgress() {
        return progress;
    }

    /** Values outside 0 to 100 are clamped. */
    public void setProgress(int progress) {
        // For example, 130 stores 100 and -5 stores 0. invalidate then schedules onDraw with the
        // new value.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke width, because a stroke is centred on its path and would otherwise be
        // cut off at the square's edges.
        float inset = trackPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The ring uses the smaller side. A view 200 px wide and 100 px tall with no padding draws
        // a 100 px ring, shifted 50 px right to centre it.
        float size = Math.min(width, height);
        // A view with no room left after padding draws nothing.
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // Angle -90 is the top, and the sweep is progress/100 of a full turn. So 25 sweeps 90
        // degrees clockwise and 0 draws no arc.
        canvas.drawArc(bounds, -90, 360f * progress / MAX_PROGRESS, false, progressPaint);
    }
}
