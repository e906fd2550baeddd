package unnamed

import android.view.View
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart

/**
 * The payment failure panel's two buttons: 0 retries the order with the same payment method, 1
 * opens the payment options to change it. Either one hides the panel first.
 */
class FailureClickListener(private val type: Int, private val cartSheet: BottomSheetGalvotroPaymentCart) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        cartSheet.showRetryBanner(false, null)
        when (type) {
            0 -> cartSheet.viewModel.placeOrder()
            1 -> cartSheet.viewModel.startPaymentActivity()
        }
    }
}
