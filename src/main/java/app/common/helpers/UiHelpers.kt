package app.common.helpers

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.data.text.ZTextData

/** Text helpers for views that set their text in parts (a cut body and its "see more" tail). */
object UiHelpers {

    /**
     * The text of [data], or [text] in its place when given, in the data's colour; with
     * [useRichText] its markup is styled first by the app's bridge.
     */
    @JvmStatic
    fun buildSpannable(context: Context, data: ZTextData?, text: String?, useRichText: Boolean): CharSequence {
        val raw: CharSequence = text ?: data?.text ?: ""
        val styled = if (useRichText) {
            AppBridgeHolder.bridge?.buildStyledText(raw.toString(), null, context, null, null) ?: raw
        } else {
            raw
        }
        val spannable = SpannableString(styled)
        if (data != null) {
            spannable.setSpan(ForegroundColorSpan(data.getTextColor(context)), 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
