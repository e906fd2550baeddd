/*
 * Forwards each emitted action item to the shared ServiceHolder handler, but only while the
 * fragment is attached and its activity is neither finishing nor destroyed.
 */
package app.dine.suborder.cart.ui

import androidx.lifecycle.Observer
import navigation.photos.ServiceHolder
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.zomato.ui.lib.data.action.ActionItemData

class ActionItemObserver(private val fragment: DineSuborderCartFragment) :
    Observer<ActionItemData> {

    override fun onChanged(actionItemData: ActionItemData) {
        // If any check fails, the emission is dropped rather than queued.
        val activity = fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        ServiceHolder.instance?.handleAction(activity, actionItemData)
    }
}
