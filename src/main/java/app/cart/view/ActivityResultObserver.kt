/*
 * Starts an activity for result from the cart fragment when an Intent and request-code pair
 * arrives, but only while the fragment is attached and its activity is alive.
 */
package app.cart.view

import android.content.Intent
import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment

class ActivityResultObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        val data = p0 as Pair<*, *>?
        cartFragment.apply {
            val context = this@apply.activity
            // A null pair launches nothing.
            data?.let {
                if (this@apply.isAdded && context != null && !context.isFinishing && !context.isDestroyed) {
                    this@apply.startActivityForResult(it.first as Intent?, (it.second as Number).toInt())
                }
            }
        }
    }
}
