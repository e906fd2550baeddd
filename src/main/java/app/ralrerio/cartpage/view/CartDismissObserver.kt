/*
 * Closes the fragment on any emission and ignores the empty payload, but only while the hosting
 * activity is alive. Unlike the other observers, it does not check isAdded.
 */
package app.ralrerio.cartpage.view

import androidx.lifecycle.Observer
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment

class CartDismissObserver(
    val fragment: RalreRioCartFragment
) : Observer<Void?> {
    override fun onChanged(it: Void?) {
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            fragment.dismiss()
        }
    }
}
