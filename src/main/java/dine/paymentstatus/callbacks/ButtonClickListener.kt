/*
 * Click listener that passes its button's click action to the payment status fragment's view
 * model, and does nothing while that view model is null.
 */
package dine.paymentstatus.callbacks

import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.zomato.ui.lib.data.button.ButtonData

class ButtonClickListener(val button: ButtonData, val fragment: DinePaymentStatusFragment): android.view.View.OnClickListener{
    override fun onClick(v: android.view.View?) {
        fragment.viewModel?.showActionItem(button.clickAction)
    }
}
