/*
 * Launches an activity for result from the fragment, taking the Intent and request code from a
 * Pair emitted to this observer, and only while the fragment is added and its activity is still
 * alive.
 */
package app.dine.checkout.cart.adapter

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment

class ActivityResultObserver<T>(private val fragment: DineCheckoutCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The Pair's second element must be a non-null Number, which toInt narrows to the request
        // code.
        val data = t as Pair<*, *>
        (fragment as? Fragment)?.let { newfra ->
            newfra.takeIf { frag -> frag.isAdded }?.let { act ->
                act.activity?.let { nAf ->
                    nAf.takeUnless { it.isFinishing || it.isDestroyed }?.let {
                        act.startActivityForResult(
                            data.first as Intent?,
                            (data.second as Number).toInt()
                        )
                    }
                }
            }
        }
    }
}
