package app.ui.tvswitch

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.lib.atom.ZTruncatedTextView

/**
 * The tail ("more") of a truncated text: drawn in the view's tail colour; a tap shows the full
 * original text when the view allows it, and is handed to the view's tail click listener.
 */
class TruncatedClickSpan(
    private val textView: ZTruncatedTextView,
    private val fullText: CharSequence
) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (textView.showFullTextOnClick) {
            textView.text = fullText
        }
        textView.tailClickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (textView.tailColor != 0) ds.color = textView.tailColor
        ds.isUnderlineText = false
    }
}
