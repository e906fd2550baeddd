/*
 * Handles a tap on one rating item. It plays a short scale animation on the tapped view and then
 * passes the item it was built with to FeedbackRateView.onItemClicked.
 */
package app.feedback.rate

import android.view.View
import app.animation.AnimationHelper
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView
import com.zomato.ui.lib.data.TagData
import kotlin.jvm.internal.Ref

class RateItemClickListener(
    val rateView: FeedbackRateView,
    ref: Ref.ObjectRef<*>,
    data: TagData,
    val rateItem: FeedbackRateItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        AnimationHelper.getInstance(null)
            .scaleAnimate(view, 100, 0.85f, 0.10f, 0.05f)
        rateView.onItemClicked(rateItem)
    }

}
