/*
 * Shows the progress of a plan purchase on one benefit row. The row is marked busy when the
 * purchase starts, and its selection is cleared and the row refreshed when the purchase ends. A
 * response code of 0 opens the thank-you page with the plan, transaction and subscription ids,
 * while other codes and failures re-enable the row with a message.
 */
package app.plan.page

import android.os.Bundle
import app.events.EventBus
import app.events.Event
import app.location.CanonicalKeyEta
import app.membership.model.benefit.GoldPlanBenefitData
import app.purchase.PurchaseCallbackBase
import app.promo.data.Data as PlanData
import com.application.zomato.red.data.PurchaseOrder

class PurchaseCallback(private val owner: GoldPlanPageViewModel, private val state: GoldPlanBenefitData, private val plan: PlanData) : PurchaseCallbackBase() {
    override fun onPurchaseFailed() {
        state.isSelected = false
        state.isEnabled = true
        state.subtitle = "Error!"
        owner.refreshItem(state)
    }

    override fun onPurchaseStarted() {
        state.isSelected = true
        state.isEnabled = false
        state.subtitle = ""
        owner.refreshItem(state)
    }

    override fun onPurchaseSuccess(response: PurchaseOrder) {
        state.isSelected = false
        // Example: code 0 keeps the row disabled, while code 2 re-enables it, shows the server
        // message, clears its label and publishes an EventBus event.
        if (response.code == 0) {
            state.isEnabled = false
            state.subtitle = ""
            owner.refreshItem(state)
            val params = Bundle()
            params.putInt("Plan_Id", plan.planId)
            params.putString("Transaction_ID", response.transactionID)
            params.putString("Subscription_ID", response.subscriptionId)
            owner.communicator?.openThankYouPage(response.thankYouPage, params)
        } else {
            state.isEnabled = true
            state.subtitle = response.message
            state.label = ""
            owner.refreshItem(state)
            EventBus.publish(Event(CanonicalKeyEta))
        }
    }

}
