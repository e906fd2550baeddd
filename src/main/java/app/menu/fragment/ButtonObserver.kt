/*
 * Drives the menu's checkout button from a LiveData emission, read as a nullable pair of item
 * count and total price. A positive count sets the count and price, re-enables a disabled button
 * and shows it. A zero, negative or null count hides a visible button, and a null emission changes
 * nothing.
 */
package app.menu.fragment

import android.view.View
import androidx.lifecycle.Observer
import app.utils.ResourceUtils
import app.utils.roundTo
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment

internal class ButtonObserver<T>(private val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(response: T) {
        val objectLiveDataData = response as Pair<Int, Double>?
        objectLiveDataData?.let {
            if ((objectLiveDataData.first ?: 0) > 0) {
                fragment.binding?.menuButton?.setItemCount(objectLiveDataData.first ?: 0)
                // A null price falls back to 0.00 before it is rounded to two places and formatted
                // into the rupee string resource.
                fragment.binding?.menuButton?.setPrice(ResourceUtils.getString(
                        R.string.rupee_placeholder, roundTo(objectLiveDataData.second
                        ?: 0.00, 2)))
            }
            // updateCheckoutButton runs only when a disabled button becomes enabled, so repeated
            // positive counts do not call it again.
            if ((objectLiveDataData.first ?: 0) > 0 && fragment.binding?.menuButton?.isEnabled == false) {
                fragment.binding?.menuButton?.isEnabled = true
                fragment.binding?.menuButton?.updateCheckoutButton()
            }
            if ((objectLiveDataData.first ?: 0) > 0) {
                fragment.binding?.menuButton?.visibility = View.VISIBLE
            } else if (fragment.binding?.menuButton?.visibility == View.VISIBLE) {
                fragment.binding?.menuButton?.visibility = View.GONE
            }
        }
    }
}
