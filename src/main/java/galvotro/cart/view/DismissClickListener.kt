/*
 * Closes the cart sheet on a click, and tells its dismiss listener, if one is set, before the
 * sheet is dismissed.
 */
package galvotro.cart.view

import android.view.View
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart

class DismissClickListener(val cartSheet: BottomSheetGalvotroPaymentCart) :
    View.OnClickListener {
    override fun onClick(v: View) {
        cartSheet.dismissListener?.onDismiss()
        cartSheet.dismiss()
    }
}
