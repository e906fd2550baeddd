/*
 * Measures the text against the view's current width and, when it needs more lines than the view's
 * maxLines, shows a truncated copy followed by the prefix and suffix joined as a second span.
 * Otherwise it shows the text in full. Because run reads view.width, the result depends on running
 * after the view has been measured. With useRichText set, the text is styled through the bridge in
 * AppBridgeHolder, both for measuring and for display.
 */
package app.ui.tvswitch

import android.text.TextPaint
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTruncatedTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getLineCount
import com.zomato.ui.lib.utils.getTruncatedText
import app.core.state.AppBridgeHolder
import app.common.helpers.UiHelpers

class TruncatedTextRunnable(
    private val view: ZTruncatedTextView,
    private val textData: ZTextData?,
    private val fontId: Int,
    private val useRichText: Boolean,
    private val ellipsisLength: Int,
    private val prefix: String,
    private val suffix: String
) : Runnable {
    override fun run() {
        val marginEnd = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        // Horizontal padding comes off the view width, which already excludes margins, and the
        // result is the width the lines are measured against. A view that has not been laid out
        // gives 0 or less here.
        val width = (view.width - view.paddingStart - view.paddingEnd).toFloat()
        val textPaint = TextPaint(1)
        // The paint gets the same font and size resource the view uses for this text type, so the
        // line count matches what will be drawn.
        val textSize = view.resources.getDimension(
            ZTextView.getTextSizeResource(textData?.type ?: 22)
        )
        textPaint.typeface = ResourcesCompat.getFont(view.context, fontId)
        textPaint.textSize = textSize
        // If the bridge holder is empty, rawTextString is null and the check below measures an
        // empty string.
        val rawTextString = if (useRichText) {
            AppBridgeHolder.bridge?.buildStyledText(textData?.text?.toString(), null, view.context, null, null)
        } else {
            textData?.text?.toString()
        }
        // Text overflows maxLines: truncate it and append the suffix text
        if (getLineCount(rawTextString?.toString() ?: "", width, textPaint) > view.maxLines) {
            // Example: with maxLines 2, text that measures 3 lines at this width lands here, while
            // 2 lines falls through to the full text. The prefix and suffix are joined into one
            // ZTextData so they keep their own style and fallback color rather than the body's.
            val str = view.context.getTruncatedText(rawTextString?.toString() ?: "", width, view.maxLines, textSize.toInt(), ellipsisLength)
            val suffixData = ZTextData.create(textData?.type ?: 22, null, prefix + suffix, fallbackColorAlpha = R.color.sushi_black)
            view.setText(TextUtils.concat(UiHelpers.buildSpannable(view.context, textData, str, useRichText), UiHelpers.buildSpannable(view.context, suffixData, null, useRichText)))
            // The return keeps the full-text assignment below from overwriting the truncated
            // result.
            return
        }
        // The styled text is built again here rather than reusing rawTextString. The plain branch
        // passes the original CharSequence, so any spans it carries are kept.
        view.setText(if (useRichText) {
            AppBridgeHolder.bridge?.buildStyledText(textData?.text?.toString() ?: "", null, view.context, null, null)
        } else {
            textData?.text
        })
    }
}
