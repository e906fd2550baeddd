package app.thirdparty.vendor.sdk.internal.shared

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan

object ListUtils {
    /** The whole text struck through; a null text gives an empty one. */
    @JvmStatic
    fun asStrikethroughSpan(text: String?): CharSequence {
        val spannable = SpannableString(text.orEmpty())
        spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
