package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData

/**
 * A button of a cart's payment failure panel: action 0 (the first button) changes the payment
 * method, action 1 (try again) retries the payment, each through the failure data's own callback.
 */
class PaymentFailureClickListener(
    private val action: Int,
    private val fragment: Fragment,
    private val data: PaymentFailureData?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.isAdded) return
        when (action) {
            0 -> data?.changePaymentMethodLambda?.invoke()
            1 -> data?.retryPaymentLambda?.invoke()
        }
    }
}
