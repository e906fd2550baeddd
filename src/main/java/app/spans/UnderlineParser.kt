/*
 * A tag parser for "<u>" that draws a dashed underline over the tagged range. The style starts
 * from resource colors and dimensions, and RichTextFormatter.setUnderlineStyle can replace it.
 */
package app.spans

import android.text.SpannableStringBuilder
import android.text.Spanned
import app.snippet.types.DashedUnderlineConfig
import app.snippet.types.DashedUnderlineSpan
import app.utils.ResourceHelper
import com.zomato.ui.android.R

class UnderlineParser : TagParser {

    /**
     * Mutable, so a new look applies to spans created after the change.
     */
    var style = DashedUnderlineConfig(
        ResourceHelper.getColor(R.color.sushi_white),
        ResourceHelper.getDimension(R.dimen.sushi_spacing_between_small),
        ResourceHelper.getDimension(R.dimen.sushi_spacing_between),
        ResourceHelper.getDimension(R.dimen.border_stroke_width),
        ResourceHelper.getDimension(R.dimen.sushi_spacing_nano),
    )

    override fun getTag(): String {
        return "<u>"
    }

    override fun applyUnderline(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        val text = ssb.toString()
        // The span receives the builder's full text at call time and the range that parse
        // computed.
        ssb.setSpan(DashedUnderlineSpan(text, style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }
}
