package com.zomato.ui.lib.utils

import android.text.TextUtils
import android.view.View
import com.zomato.ui.lib.atom.ZTextView

/**
 * Keeps [suffix] visible at the end of this text view: once the view is laid out with its text,
 * the text is ellipsized to what fits in [maxLines] lines less the suffix and
 * [suffixInitialLeftMargin] pixels, and the suffix is put after it. The listener is returned so
 * that the next bind can remove it; it removes itself once the suffix is in place.
 */
fun ZTextView?.addSuffixOnLayoutChange(
    maxLines: Int,
    suffix: String,
    suffixInitialLeftMargin: Int,
): View.OnLayoutChangeListener? {
    this ?: return null
    val listener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
        ) {
            val textView = v as ZTextView
            val text = textView.text
            val lineWidth = textView.width - textView.totalPaddingLeft - textView.totalPaddingRight
            if (suffix.isEmpty() || text.isNullOrEmpty() || lineWidth <= 0) return
            textView.removeOnLayoutChangeListener(this)
            val available = lineWidth * maxLines - suffixInitialLeftMargin - textView.paint.measureText(suffix)
            val shown = TextUtils.ellipsize(text, textView.paint, available.coerceAtLeast(0f), TextUtils.TruncateAt.END)
            textView.text = TextUtils.concat(shown, suffix)
        }
    }
    addOnLayoutChangeListener(listener)
    return listener
}
