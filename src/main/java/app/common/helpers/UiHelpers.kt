package app.common.helpers

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.data.text.ZTextData

/**
 * Text and list helpers of the text views that import them from here.
 */
object UiHelpers {
    /**
     * The text of [textData] (or [text] in its place, when given) in the data's text colour; with
     * [useRichText] the text is styled through the bridge first. No data and no text give "".
     */
    @JvmStatic
    fun buildSpannable(context: Context, textData: ZTextData?, text: CharSequence?, useRichText: Boolean): CharSequence {
        val raw = text ?: textData?.text ?: return ""
        val styled = if (useRichText) {
            AppBridgeHolder.bridge?.buildStyledText(raw.toString(), null, context, null, null) ?: raw
        } else {
            raw
        }
        val spannable = SpannableString(styled)
        textData?.let {
            spannable.setSpan(ForegroundColorSpan(it.getTextColor(context)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** The element at [index], or null when the index is outside the list. */
    @JvmStatic
    fun getOrNullSafe(list: List<*>, index: Int): Any? = list.getOrNull(index)
}
