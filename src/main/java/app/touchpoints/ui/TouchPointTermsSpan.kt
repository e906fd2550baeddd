/*
 * A ClickableSpan for the terms link: a tap posts the page's terms URL, when it is not null, as an
 * Event on the activity view model's errorData, and the link is drawn in a red resource color
 * without an underline.
 */
package app.touchpoints.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util3.Event
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity

class TouchPointTermsSpan(private val listener: ADCBTouchPointsActivity.TermsLinkHandler) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = listener.activity.viewModel.touchPointPageData.termsUrl
        if (!(url == null)) {
            listener.activity.viewModel.errorData.value = Event(url)
        }
    }
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = listener.activity.resources.getColor(R.color.payments_red_500)
    }
}
