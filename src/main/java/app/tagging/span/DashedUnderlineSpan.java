/*
 * Replacement span that draws its text unchanged and then a dashed line under it, offset below the
 * baseline by dashed_line_padding.
 */
package app.tagging.span;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.style.ReplacementSpan;

import com.application.zomato.R;

import app.utils.ResourceHelper;

public class DashedUnderlineSpan extends ReplacementSpan {
    public int width;
    public float textWidth;
    public Paint paint = new Paint();
    public String text;

    public DashedUnderlineSpan(int color, String text) {
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        // dashed_line_length serves as dash length, gap length and stroke width alike.
        this.paint.setPathEffect(new DashPathEffect(new float[]{ResourceHelper.getDimensionPixelOffset2(R.dimen.dashed_line_length), ResourceHelper.getDimensionPixelOffset2(R.dimen.dashed_line_length)}, 0.0f));
        this.paint.setStrokeWidth(ResourceHelper.getDimensionPixelOffset2(R.dimen.dashed_line_length));
        this.text = text;
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reports the range's advance width as the span's size; fm is left unchanged, so line
        // height follows the font.
        int measureText = (int) paint.measureText(text, start, end);
        this.width = measureText;
        return measureText;
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
        // The line's length comes from the stored text string measured with the drawing paint, not
        // from the width reported by getSize.
        this.textWidth = paint.measureText(this.text);
        Path path = new Path();
        // y is the baseline, so the line sits dashed_line_padding pixels below it.
        path.moveTo(x, y + ResourceHelper.getDimensionPixelOffset2(R.dimen.dashed_line_padding));
        path.lineTo(this.textWidth + x, y + ResourceHelper.getDimensionPixelOffset2(R.dimen.dashed_line_padding));
        canvas.drawPath(path, this.paint);
    }
}
