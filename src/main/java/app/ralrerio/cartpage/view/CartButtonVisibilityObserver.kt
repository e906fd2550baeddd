/*
 * Shows or hides the cart button container from a LiveData flag. It touches the view only while
 * the fragment is added and its activity is neither finishing nor destroyed.
 */
package app.ralrerio.cartpage.view

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment

class CartButtonVisibilityObserver(
    val fragment: RalreRioCartFragment
) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        if (fragment.isAdded) {
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // Only an explicit false hides the container. True and null both show it, so a
                // cleared value leaves the buttons visible.
                if (it == false) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.GONE
                } else {
                    fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.VISIBLE
                }
            }
        }
    }
}
