package unnamed

import android.content.Intent
import android.view.View
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.feedback.FeedbackActivity
import com.library.tonguestun.faworderingsdk.orderstatus.OrderStatusActivity

/**
 * The order status toolbar's two actions: 0 is the support text, which opens the feedback page
 * for this order (its answer comes back to the activity under request 5678, as the status page's
 * own feedback does); 1 is the back icon.
 */
class OrderStatusToolbarAction(private val kind: Int, private val activity: OrderStatusActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val intent = Intent(activity, FeedbackActivity::class.java)
                intent.putExtra(FeedbackActivity.TITLE_BUNDLE_KEY, ResourceHelper.getString(R.string.order_chat_support_toolbar_text))
                intent.putExtra(FeedbackActivity.ORDER_ID_BUNDLE_KEY, activity.intent.getStringExtra("ORDER_ID_BUNDLE_KEY"))
                intent.putExtra(FeedbackActivity.IS_FOR_RESULT_BUNDLE_KEY, true)
                activity.startActivityForResult(intent, 5678)
            }
            1 -> activity.onBackPressed()
        }
    }
}
