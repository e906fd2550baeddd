/*
 * Resets the cart's view model whenever the cart overlay is clicked, whatever overlay data is
 * passed in.
 */
package app.galvotro.cart.ui

import com.application.zomato.galvotro.v2.cart.BottomSheetGalvotroCart
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class CartOverlayListener<P : NitroOverlayData>(val cart: BottomSheetGalvotroCart) : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData) {
        cart.viewModel.reset()
    }
}
