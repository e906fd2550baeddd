/*
 * Reloads the cart view model with the reason "refresh" on any tap of the overlay; the data passed
 * with the tap is ignored.
 */
package galvotro.cart.view

import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayRefreshListener<P : NitroOverlayData>(val cartSheet: BottomSheetGalvotroPaymentCart) :
    NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        cartSheet.viewModel.reload("refresh")
    }
}
