/*
 * LiveData observer that hands each emitted action to the shared ServiceHolder service. It does so
 * only while the fragment is attached and its activity is neither finishing nor destroyed.
 */
package app.cart.view

import navigation.photos.ServiceHolder
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.data.action.ActionItemData

class CartActionObserver<T>(private val fragment: LorneVioV2CartFragment): androidx.lifecycle.Observer<T> {
    override fun onChanged(data: T) {
        val fragment1 = fragment
        val actionData = data as ActionItemData?
        if (!fragment1.isAdded) return
        val activity = fragment1.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // When no service instance is registered, the action is dropped without any effect.
        val service = ServiceHolder.instance
        if (service != null) {
            service.handleAction(
                activity,
                actionData,
            )
        }
    }
}
