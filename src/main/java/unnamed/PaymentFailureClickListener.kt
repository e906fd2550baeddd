package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData

/**
 * A button of the pay-at-restaurant or donation cart's payment failure panel: action 0 (retry)
 * pays again with the same method, action 1 opens the payment options; the panel then hides.
 * The pay-at-restaurant cart's panel acts through its [PgFailureClickListener]; the donation
 * cart's as its cart button does (checkout pays, the payment part opens the options).
 */
class PaymentFailureClickListener(
    private val action: Int,
    private val fragment: Fragment,
    private val data: PaymentFailureData?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment is LorneVioV2CartFragment) return PgFailureClickListener(action, fragment, data).onClick(v)
        val viewModel = (fragment as RalreRioCartFragment).viewModel
        if (action == 0) viewModel?.onStart() else viewModel?.onRetry()
        fragment.requireView().findViewById<View>(R.id.pg_failure).visibility = View.GONE
    }
}
