/*
 * Shows the outcome of placing the order on the cart sheet. Loading resets the loading state, an
 * error sets the error loading state with a retry banner, and a success shows the banner only when
 * the order failed.
 */
package galvotro.cart.view

import androidx.lifecycle.Observer
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart
import com.zomato.commons.network.Resource
import f.c.a.a.a.a.models.GalvotroPaymentPlaceOrderResponse

class PaymentStatusObserver<T>(val cartSheet: BottomSheetGalvotroPaymentCart) : Observer<T> {
    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        val resource = t as Resource<GalvotroPaymentPlaceOrderResponse>? ?: return
        when (resource.status) {
            Resource.Status.LOADING -> cartSheet.setLoading(false, false)
            Resource.Status.ERROR -> {
                cartSheet.setLoading(true, true)
                cartSheet.showRetryBanner(true, resource.data?.message ?: "")
            }
            Resource.Status.SUCCESS -> {
                // Only the exact lowercase status "failed" counts; any other status, or none,
                // changes nothing on screen.
                if (resource.data?.status == "failed") {
                    cartSheet.showRetryBanner(true, resource.data?.message ?: "")
                }
            }
        }
    }
}
