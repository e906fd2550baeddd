/*
 * Handles the reply to an activation code check for one benefit row. A success status disables the
 * row and then either opens the cart or starts a background purchase through PurchaseCallback.
 * That purchase gets a form body built from user and plan fields. Any other status re-enables the
 * row and shows the server message. Every reply is tracked and refreshes the row, and nothing
 * happens once the page has no communicator.
 */
package app.plan.page

import android.os.AsyncTask
import app.location.AnalyticsTracker
import app.location.CurrencyFormatter
import app.membership.model.benefit.GoldPlanBenefitData
import app.network.Callback
import app.promo.data.GoldActivationData
import java.util.HashMap

class PlanPaymentCallback(
        private val page: GoldPlanPageViewModel,
        private val state: GoldPlanBenefitData,
        private val trackingData: String) : Callback<GoldActivationData> {

    override fun onFailure(error: Throwable?) {
        if (page.communicator != null) {
            // A failed request returns the row to an unselected, enabled state, leaving it
            // selectable again.
            state.isSelected = false
            state.isEnabled = true
            page.notifyPropertyChanged(354)
            page.notifyPropertyChanged(145)
            page.refreshItem(state)
        }
    }

    override fun onSuccess(data: GoldActivationData) {
        if (page.communicator == null) {
            return
        }
        // The status match ignores case, so "SUCCESS" also counts.
        if (data.status.equals("success", true)) {
            state.isSelected = false
            state.isEnabled = false
            state.subtitle = ""
            // Only a showCart value of 1 opens the cart; any other value goes straight to a
            // purchase.
            if (data.data.showCart == 1) {
                page.openCartWithPlan(data.data.planId, data.data.amount, data.data.isActivationCodeApplied, true)
            } else {
                //let's do purchase first
                val purchaseCallback = PurchaseCallback(page, state, data.data)
                purchaseCallback.requestBody = CurrencyFormatter.toFormBody(HashMap<String, String>().apply {
                    put("phone", data.data.user.phone)
                    put("name", data.data.user._name)
                    put("email", data.data.user.email)
                    put("vat_number", data.data.user.vatNumber)
                    put("plan_id", data.data.planId.toString())
                    put("amount", data.data.amount.toString())
                    put("is_activation_code_applied", data.data.isActivationCodeApplied.toString())
                })
                // The purchase task runs on AsyncTask's shared thread pool rather than on the
                // serial default executor.
                purchaseCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                purchaseCallback.requestCode = 0
            }
            AnalyticsTracker.trackActivationCodeApplied(trackingData, "", true, true, page.pageSource)
        } else {
            state.isSelected = false
            state.isEnabled = true
            state.subtitle = data.message
            AnalyticsTracker.trackActivationCodeApplied(trackingData, data.message, false, true, page.pageSource)
        }
        page.refreshItem(state)
    }

}
