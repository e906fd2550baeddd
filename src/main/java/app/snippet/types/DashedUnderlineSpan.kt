/*
 * Replaces a range of text with the same text plus a dashed line drawn under it, styled from a
 * DashedUnderlineConfig. Android calls getSize to lay the span out, then draw to paint it. On its
 * first draw the span measures the text and writes that width into the config's dashLength, which
 * then sets the line's length on every later draw.
 */
package app.snippet.types

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

class DashedUnderlineSpan(
    mSpan: String,
    dashedUnderlineConfig: DashedUnderlineConfig
) :
    ReplacementSpan() {

    val config: DashedUnderlineConfig = dashedUnderlineConfig
    var measuredWidth: Float = 0f
    val linePaint = Paint()
    /**
     * Set after the first draw, so the text is measured once and later draws reuse
     * config.dashLength.
     */
    var widthMeasured:Boolean = false

    init {
        linePaint.color = dashedUnderlineConfig.color
        linePaint.style = Paint.Style.STROKE
        // Both intervals are dashGap, so dashes and gaps are equally long; dashLength does not
        // shape the pattern.
        linePaint.pathEffect = DashPathEffect(
            floatArrayOf(
                dashedUnderlineConfig.dashGap,
                dashedUnderlineConfig.dashGap
            ), 0f
        )
        linePaint.strokeWidth = dashedUnderlineConfig.strokeWidth
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Measures with the paint Android passes in; fm is left untouched, so the line height
        // follows the surrounding text.
        measuredWidth = paint.measureText(text, start, end)

        // Truncates toward zero, e.g. 52.7 becomes 52.
        return measuredWidth.toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // A paint in the config overrides the one Android supplies, for both the text and its
        // measured width.
        val selectedPaint = config.textPaint ?: paint
        canvas.drawText(text ?: "", start, end, x, y.toFloat(), selectedPaint)
        if (!widthMeasured) {
            config.dashLength = selectedPaint.measureText(text?.subSequence(start,end)?.toString() ?: "")
            widthMeasured = true
        }
        val path = Path()
        // Example: x = 10, y = 40, mOffsetY = 4 and a width of 52.7 give a line from (10, 44) to
        // (62.7, 44).
        path.moveTo(x, y + config.mOffsetY)
        path.lineTo(x+ config.dashLength, y.toFloat() + config.mOffsetY)
        canvas.drawPath(path, linePaint)
    }
}
