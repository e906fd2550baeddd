/*
 * Handles the outcome of a purchase made from the activation-code bottom sheet, running as a
 * suspend lambda over a CoroutineScope. When the purchase order's code is 0, its plan id,
 * transaction id and subscription id are packed into a Bundle, an Event(PageKeyProviderC) is
 * published, BeldaVikActivity is launched with the order's thank-you page and that bundle, and the
 * sheet is dismissed. Any other code publishes Event(CanonicalKeyEta), hides the sheet's progress
 * bar and shows the order's message.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.os.Bundle
import android.view.View
import app.events.Event
import app.events.EventBusImpl
import app.location.CanonicalKeyEta
import app.location.PageKeyProviderC
import app.promo.data.GoldActivationData
import com.application.zomato.red.data.PurchaseOrder
import com.application.zomato.red.thankyoupage.BeldaVikActivity
import kotlinx.coroutines.CoroutineScope

class ProActivationCodeBottomSheetMakeProPurchaseCallClosure2(
    @JvmField val sheet: ProActivationCodeBottomSheet,
    @JvmField val purchaseOrder: PurchaseOrder,
    @JvmField val response: GoldActivationData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (purchaseOrder.getCode() == 0) {
            val orderAttrs =
                Bundle().apply {
                    putInt(
                        "Plan_Id",
                        response.data.planId
                    )
                    putString(
                        "Transaction_ID",
                        purchaseOrder.getTransactionID()
                    )
                    putString(
                        "Subscription_ID",
                        purchaseOrder.getSubscriptionId()
                    )
                }
            // The event and the launch are skipped when the activity is null, finishing or
            // destroyed, but the sheet is dismissed in every case.
            sheet.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                EventBusImpl.publish(Event(PageKeyProviderC))

                BeldaVikActivity.launch(
                    this,
                    purchaseOrder.getThankYouPage(),
                    bundle = orderAttrs
                )
            }
            sheet.dismiss()
        } else {
            EventBusImpl.publish(Event(CanonicalKeyEta))
            sheet.progressBar?.visibility = View.GONE
            sheet.showMessage(purchaseOrder.message)
        }
    }
}
