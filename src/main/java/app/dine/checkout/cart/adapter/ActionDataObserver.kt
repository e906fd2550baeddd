/*
 * Forwards each ActionItemData this observer receives to um.s3, together with the ServiceHolder
 * instance and the fragment's host activity, but only while the fragment is added and its activity
 * is neither finishing nor destroyed.
 */
package app.dine.checkout.cart.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import navigation.photos.ServiceHolder
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.zomato.ui.lib.data.action.ActionItemData
import f.j.b.f.h.a.um

class ActionDataObserver<T>(private val fragment: DineCheckoutCartFragment) : Observer<T> {
    /**
     * If ServiceHolder.instance is null, the emission is dropped without any error.
     */
    override fun onChanged(t: T) {
        // The value must be a non-null ActionItemData, or the cast throws.
        val actionItemData = t as ActionItemData
        (fragment as? Fragment)?.let { fragmentNonNull ->
            fragmentNonNull.takeIf { frag -> frag.isAdded }?.let { frag ->
                frag.activity?.let { act ->
                    act.takeUnless { it.isFinishing || it.isDestroyed }?.let { actNotNull ->
                        ServiceHolder.instance?.let { service ->
                            actionItemData.let { data ->
                                um.s3(service, actNotNull, data)
                            }
                        }
                    }
                }
            }
        }
    }
}
