/*
 * Passes a non-null emitted action to ServiceHolder.instance for handling, and only while the
 * fragment is added and its activity is alive. Null actions, a detached fragment, a finishing
 * activity or a missing instance all lead to nothing happening.
 */
package dine.paymentstatus.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.zomato.ui.lib.data.action.ActionItemData
import navigation.photos.ServiceHolder

class PaymentStatusActionObserver<T>(val fragment: DinePaymentStatusFragment): Observer<Any?> {
    override fun onChanged(model: Any?) {
        model as ActionItemData?
        model?.let { actionItemData ->
            fragment.takeIf { it.isAdded }?.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ServiceHolder.instance?.handleAction(activity, actionItemData)
                }
            }
        }
    }
}
