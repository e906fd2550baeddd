/*
 * Handles a payment status update. If the value is a status response whose success action carries
 * AlertData, that alert is shown as a popup themed with the app theme, with two callbacks bound to
 * this observer. A KeyProviderKilo event is then published and the fragment dismissed. The event
 * and dismissal happen on every change, even when the value has no alert.
 */
package app.ralrerio.cartpage.view

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import com.application.zomato.ralrerio.cartPage.domain.payment.RalreRioCartPaymentStatusResponse
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragmentSetupViewModelInlinedApplyLambda6x1
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragmentSetupViewModelInlinedApplyLambda6x2
import com.zomato.library.garsario.model.AlertData
import app.events.Event
import app.events.EventBusImpl
import app.location.CrystalPopupDialog
import app.location.KeyProviderKilo
import com.application.zomato.R

class PaymentStatusObserver<T>(val fragment: RalreRioCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        ((t as? RalreRioCartPaymentStatusResponse)?.successAction?.actionData as? AlertData)?.let {
            CrystalPopupDialog.showCrystalPopup(it, ContextThemeWrapper(fragment.context, R.style.AppTheme),
                RalreRioCartFragmentSetupViewModelInlinedApplyLambda6x1(this),
                RalreRioCartFragmentSetupViewModelInlinedApplyLambda6x2(this))
        }
        EventBusImpl.publish(Event(KeyProviderKilo))
        // Set before dismiss() so the flag already reads true while the dismissal runs.
        fragment.isDismissing = true
        fragment.dismiss()
    }
}
