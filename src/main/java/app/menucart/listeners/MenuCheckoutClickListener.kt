/*
 * On a checkout tap, dismisses the menu loader and records a cart page load for the restaurant id,
 * using 0 when no id is available. No page load is recorded when the view model or its cart
 * repository is null.
 */
package app.menucart.listeners

import android.view.View
import com.library.zomato.ordering.menucart.views.MenuFragment

class MenuCheckoutClickListener(private val fragment: MenuFragment) : View.OnClickListener {

    override fun onClick(p0: View?) {
        MenuFragment.getCommunicator(fragment).dismissLoader()
        fragment.menuViewModel?.cartRepository?.trackPageLoad(
            fragment.menuViewModel?.cartStateProvider?.resId ?: 0
        )
    }
}
