package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData

/**
 * A button of a dine cart's payment-failure panel: index 0 retries the payment, 1 changes the
 * payment method; either way the panel closes first.
 */
class ButtonClickListener(
    private val index: Int,
    private val fragment: Fragment,
    private val data: DineCartPaymentFailureUIData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.view?.findViewById<View>(R.id.pg_failure)?.visibility = View.GONE
        if (index == 0) data.retryPaymentLambda() else data.changePaymentMethodLambda()
    }
}
