/*
 * Handles a tap in the same way as RateItemClickListener, but passes its own scale arguments to
 * scaleAnimate. It then reports its fixed item to the rate view.
 */
package app.feedback.rate

import android.view.View
import app.animation.AnimationHelper
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView

class RateViewClickListener(
    val rateView: FeedbackRateView,
    val rateItem: FeedbackRateItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        AnimationHelper.getInstance(null).scaleAnimate(view, 100, 0.7f, 0.20f, 0.10f)
        rateView.onItemClicked(rateItem)
    }
}
