/*
 * Holds mutable drawing settings for DashedUnderlineSpan; the span overwrites dashLength with the
 * measured text width.
 */
package app.snippet.types

import android.graphics.Paint
import androidx.annotation.ColorInt

data class DashedUnderlineConfig(
    @ColorInt var color: Int,
    var dashLength: Float,
    var mOffsetY: Float,
    var strokeWidth: Float,
    var dashGap: Float,
    var textPaint: Paint? = null,
)
