/*
 * Dialog callback that ignores which dialog fired and tells the dismiss listener of the observer's
 * fragment that the sheet is done, if a listener is set.
 */
package com.application.zomato.ralrerio.cartPage.view

import android.content.DialogInterface
import app.ralrerio.cartpage.view.PaymentStatusObserver

class RalreRioCartFragmentSetupViewModelInlinedApplyLambda6x2(val observer: PaymentStatusObserver<*>): (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        observer.fragment.listener?.onDismissed()
    }
}
