/*
 * Launches an activity for result from the fragment when a pair of an Intent and a request code is
 * observed, but only while the fragment's activity is alive.
 */
package app.dine.suborder.cart.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment

class ActivityResultObserver(private val fragment: DineSuborderCartFragment) : Observer<Any> {
    override fun onChanged(pair: Any) {
        this.fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isDestroyed && !it.isFinishing }
            ?.let {
                // Emitted values must be a Pair whose first item is an Intent and whose second is
                // a Number, and toInt truncates the code, so 101L becomes 101.
                fragment.startActivityForResult(
                    (pair as Pair<*, *>)
                        .first as Intent,
                    (pair.second as Number).toInt()
                )
            }
    }
}
