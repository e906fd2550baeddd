/*
 * Forwards each non-null action item to the registered service holder's handleAction, but only
 * while the fragment is attached and its activity is neither finishing nor destroyed; null items
 * are ignored.
 */
package dine.welcome.view

import navigation.photos.ServiceHolder
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.zomato.ui.lib.data.action.ActionItemData
import androidx.lifecycle.Observer

class ActionObserver(private val fragment: DineWelcomeFragment) : Observer<ActionItemData?> {
    override fun onChanged(actionItemData: ActionItemData?) {
        actionItemData ?: return

        if (fragment.isAdded) {
            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                // Nothing happens when no service is registered.
                ServiceHolder.instance?.handleAction(it, actionItemData)
            }
        }

    }
}
