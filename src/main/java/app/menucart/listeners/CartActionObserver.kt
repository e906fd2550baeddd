/*
 * Passes a cart action item to um.s3, but only while the cart screen can still act on it.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.data.action.ActionItemData
import f.j.b.f.h.a.um
import navigation.photos.ServiceHolder

class CartActionObserver<T>(private val fragment: CartFragment) : Observer<T?> {
    override fun onChanged(t: T?) {
        val data = t as ActionItemData
        // The fragment must be added, and its activity must be neither finishing nor destroyed.
        // ServiceHolder.instance must also be set, or the action is dropped.
        fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            ServiceHolder.instance?.let {
                um.s3(it, activity, data)
            }
        }
    }
}
