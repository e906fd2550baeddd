/*
 * Routes an observed gold action by its payload. A GenericDialogData payload opens a snippet
 * dialog in the child fragment manager. Any other payload goes to GoldActionHandler along with the
 * fragment's context and view model.
 */
package com.library.zomato.ordering.menucart.views

import app.gold.cart.GoldActionHandler
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment

class MenuFragmentSetupObserversInlinedApplyLambda35(private val fragment: MenuFragment) :
    Function1<GoldActionWithTrackingData, Unit> {
    override fun invoke(dataWithTracking: GoldActionWithTrackingData) {
        val actionData = dataWithTracking.data?.actionItemData?.actionData
        if (actionData is GenericDialogData) {
            // The dialog is shown only while the fragment is attached to a live activity
            val activity = fragment.takeIf { it.isAdded }?.activity
            // The tag lookup stops a second dialog from opening while one tagged "CartFragment" is
            // already present.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                fragment.childFragmentManager.findFragmentByTag("CartFragment") == null
            ) {
                val dialog = GenericSnippetDialogFragment.newInstance(actionData)
                // The dialog is stored on the fragment before it is shown.
                fragment.genericSnippetDialog = dialog
                dialog.show(fragment.childFragmentManager, "CartFragment")
            }
        } else {
            // This branch also runs when the action data is null, because an is check is false for
            // null.
            GoldActionHandler.handleAction(
                fragment.context,
                fragment.menuViewModel,
                dataWithTracking
            )
        }
    }
}
