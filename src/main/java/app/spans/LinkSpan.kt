/*
 * A clickable span that opens its link as a deep link in the clicked view's context and is drawn
 * without an underline.
 */
package app.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.common.ActivityUtils

class LinkSpan(private val link: CharSequence) : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.context?.let {
            // Clicking an empty link does nothing.
            if (link.isNotEmpty())
                ActivityUtils.openDeepLink(it, link.toString(), null)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
