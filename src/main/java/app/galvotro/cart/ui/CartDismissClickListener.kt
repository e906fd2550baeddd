/*
 * Calls the cart's dismiss listener, when one is set, before dismissing the cart sheet itself.
 */
package app.galvotro.cart.ui

import android.view.View
import com.application.zomato.galvotro.v2.cart.BottomSheetGalvotroCart

class CartDismissClickListener(val cart: BottomSheetGalvotroCart) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (cart.dismissListener != null) {
            cart.dismissListener!!.onDismiss()
        }
        cart.dismiss()
    }
}
