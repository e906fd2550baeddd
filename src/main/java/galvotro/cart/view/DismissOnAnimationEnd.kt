/*
 * When the animation it listens to ends, calls ActivityUtils.open with the activity and the promo
 * code of the state, tells the dismiss listener and closes the sheet; with no activity it does
 * nothing.
 */
package galvotro.cart.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.utils.ActivityUtils
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart

class DismissOnAnimationEnd(val cartSheet: BottomSheetGalvotroPaymentCart) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        cartSheet.activity?.let {
            ActivityUtils.open(it, cartSheet.viewModel.paymentState.promoCode, null)
            cartSheet.dismissListener?.onDismiss()
            cartSheet.dismiss()
        }
    }
}
