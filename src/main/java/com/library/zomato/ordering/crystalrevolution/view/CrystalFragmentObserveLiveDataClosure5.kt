/*
 * Acts only when the action's actionData is a NextPageDataSelectPaymentMethod, and ignores every
 * other action, including null. It writes the booking's order tag onto that payload as tabId. It
 * then opens ValdeLixActivity with the payload, but only if an amount is present and the
 * fragment's activity is alive.
 */
package com.library.zomato.ordering.crystalrevolution.view

import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity
import com.zomato.ui.lib.data.action.ActionItemData
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure5(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<ActionItemData?, Unit> {

    override fun invoke(actionItemData: ActionItemData?): Unit = with(fragment) {
        if (actionItemData != null && actionItemData.actionData is NextPageDataSelectPaymentMethod) {
            val payload = actionItemData.actionData as NextPageDataSelectPaymentMethod
            val amount = payload.amount
            // tabId is written before the checks below, so the payload changes even when no screen
            // opens. A null addBookingResult sets tabId to null.
            payload.tabId = addBookingResult?.getOrderTag()
            if (amount != null && isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                // Launched from the activity rather than the fragment, so request code 4444 comes
                // back in the activity's onActivityResult.
                activity?.startActivityForResult(
                    ValdeLixActivity.createIntent(activity!!, payload),
                    4444
                )
            }
        }
    }
}
