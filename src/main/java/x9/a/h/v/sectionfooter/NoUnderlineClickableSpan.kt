/*
 * Span styling that draws its text in the payments_red_500 color with no underline. It reads
 * resources through the holder's public view.
 */
package x9.a.h.v.sectionfooter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import payments.zomato.paymentkit.R

class NoUnderlineClickableSpan(private val holder: SectionFooterViewHolder) : ClickableSpan() {
    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = holder.view.context.resources.getColor(R.color.payments_red_500)
    }
}
