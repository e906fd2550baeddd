/*
 * Passes each observed value to ServiceHolder as an action, but only while the fragment is
 * attached and its activity is neither finishing nor destroyed; otherwise the value is dropped.
 */
package app.dine.history.orderdetails.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.zomato.ui.lib.data.action.ActionItemData
import navigation.photos.ServiceHolder

class ActionObserver<T>(private val fragment: DineHistoryOrderFragment?) : Observer<T> {
    override fun onChanged(it: T) {
        // Inside the final let, it is the observed value, not the activity. The cast to
        // ActionItemData is unchecked, so any other value type throws.
        fragment?.takeIf { it.isAdded }?.activity?.takeIf {
            !it.isFinishing and
                    !it.isDestroyed}
            ?.let { activity ->
            ServiceHolder.instance?.handleAction(
                activity,
                it as ActionItemData
            )
        }
    }
}
