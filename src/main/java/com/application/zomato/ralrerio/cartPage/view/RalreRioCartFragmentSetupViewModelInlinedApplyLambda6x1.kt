/*
 * Button callback that ignores its ButtonData and tells the dismiss listener of the observer's
 * fragment that the sheet is done, if a listener is set.
 */
package com.application.zomato.ralrerio.cartPage.view

import app.ralrerio.cartpage.view.PaymentStatusObserver
import com.zomato.ui.lib.data.button.ButtonData

class RalreRioCartFragmentSetupViewModelInlinedApplyLambda6x1(val observer: PaymentStatusObserver<*>): (ButtonData) -> Unit {
    override fun invoke(buttonData: ButtonData) {
        observer.fragment.listener?.onDismissed()
    }
}
