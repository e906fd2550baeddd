/*
 * Handles an observed action item that carries payment-method page data. When that data has an
 * amount, it stamps the order's id on the data and launches the payment screen for a result.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity
import com.zomato.ui.lib.data.action.ActionItemData

// Opens the post-order payment screen for a select-payment-method action.
class CrystalFragmentV2ObserveLiveDataClosure10(
  private val fragment: CrystalFragmentV2
) : (ActionItemData?) -> Unit {

  override fun invoke(actionItemData: ActionItemData?) {
    if (actionItemData == null || actionItemData.actionData !is NextPageDataSelectPaymentMethod) {
      return
    }
    val model = actionItemData.actionData as NextPageDataSelectPaymentMethod
    val amount = model.amount
    // tabId is assigned before the amount check, so the model is updated even when no screen
    // opens.
    model.tabId = fragment.addBookingResult?.getOrderResId()
    if (amount == null) {
      return
    }
    amount.toDouble()
    val crystalFragmentV2 = (if (fragment.isAdded) fragment else null) ?: return
    val activity = crystalFragmentV2.activity
    if (activity == null || activity.isFinishing || activity.isDestroyed) {
      return
    }
    // The activity starts the screen, so the result for request code 4444 is delivered to the
    // activity's onActivityResult.
    activity.startActivityForResult(ValdeLixActivity.createIntent(activity, model), 4444)
  }
}
