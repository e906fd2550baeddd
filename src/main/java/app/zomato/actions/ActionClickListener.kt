package app.zomato.actions

import android.os.Bundle
import android.view.View
import app.cart.checkout.payment.PaymentFlowPresenter
import com.library.zomato.ordering.nitro.menu.MenuSingleton

/**
 * Each kind casts target to GalvotroCartPaymentVM, so target must be that type; a null or other
 * object throws ClassCastException on click.
 */
class ActionClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    /**
     * Every branch does nothing while the target is inactive; any kind outside 0 to 4 throws
     * NullPointerException.
     */
    override fun onClick(view: View?) {
        // kind selects which action of the target this listener runs
        when (kind) {
            0 -> { val vm = target as GalvotroCartPaymentVM; if (vm.active) { vm.openPhoneVerification() } }
            1 -> {
                val vm = target as GalvotroCartPaymentVM
                // The bundle carries "res_id" from MenuSingleton and "sub_total" from the view
                // model's amount string.
                if (vm.active) { vm.view.handleArguments(Bundle().apply { putInt("res_id", MenuSingleton.instance.resId); putString("sub_total", vm.amountString) }) }
            }
            2 -> { val presenter: PaymentFlowPresenter<*, *> = target as GalvotroCartPaymentVM; if (presenter.active) { val initialIndex = GalvotroCartPaymentVM.INITIAL_INDEX; presenter.proceedToPay() } }
            3 -> { val presenter: PaymentFlowPresenter<*, *> = target as GalvotroCartPaymentVM; if (presenter.active) { presenter.openSavedPaymentMethods() } }
            4 -> { val vm = target as GalvotroCartPaymentVM; if (vm.active) { val initialIndex = GalvotroCartPaymentVM.INITIAL_INDEX; vm.submitPayment() } }
            else -> throw NullPointerException()
        }
    }
}
