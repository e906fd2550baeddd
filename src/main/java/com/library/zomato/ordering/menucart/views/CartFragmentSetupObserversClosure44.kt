/*
 * Observer for gold actions. When the action's data is GenericDialogData, it shows a
 * GenericSnippetDialogFragment in the child fragment manager and keeps it in
 * genericDialogFragment. Any other action goes to GoldActionHandler together with the context and
 * view model.
 */
package com.library.zomato.ordering.menucart.views

import app.gold.cart.GoldActionHandler
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure44(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (GoldActionWithTrackingData) -> Unit {
    override fun invoke(action: GoldActionWithTrackingData) {
        with(cartFragment) {
            val actionData = action.data?.actionItemData?.actionData
            if (actionData is GenericDialogData) {
                // The activity is read only while the fragment is added.
                val activity = if (cartFragment.isAdded) {
                    cartFragment.activity
                } else null

                // The dialog is skipped if the activity is finishing or destroyed. It is also
                // skipped if a fragment tagged CartFragment already exists, so repeated emissions
                // do not stack a second copy.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && cartFragment.childFragmentManager.findFragmentByTag("CartFragment") == null) {
                    genericDialogFragment = GenericSnippetDialogFragment.newInstance(actionData)
                    genericDialogFragment?.show(cartFragment.childFragmentManager, "CartFragment")
                }
            } else {
                GoldActionHandler.handleAction(context, cartViewModel, action)
            }
        }
    }
}
