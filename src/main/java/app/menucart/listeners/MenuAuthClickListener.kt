/*
 * Handles a tap on the menu's auth action, but only while the activity is not finishing. um.D2 is
 * called when the cart is empty, when the menu id is "restaurant_context", or when the menu id is
 * null or empty. Any other menu id goes to the communicator's showErrorMessage.
 */
package app.menucart.listeners

import android.text.TextUtils
import android.view.View
import com.library.zomato.ordering.menucart.views.MenuFragment
import f.j.b.f.h.a.um

class MenuAuthClickListener(private val fragment: MenuFragment) : View.OnClickListener {

    override fun onClick(p0: View?) {

        fragment.activity?.takeIf { it.isFinishing == false }?.let { activity ->
            if (fragment.menuViewModel?.isCartEmpty == true
                || "restaurant_context" == (fragment.menuViewModel?.menuId ?: "")
            ) {
                um.D2(activity)
            } else {
                // Inside this branch the id is known to be non-empty, so the boolean argument is
                // always true and the !! cannot fail.
                if (!TextUtils.isEmpty(fragment.menuViewModel?.menuId)) {
                    MenuFragment.getCommunicator(fragment).showErrorMessage(
                        !TextUtils.isEmpty(fragment.menuViewModel?.menuId),
                        fragment.menuViewModel?.menuId!!
                    )
                } else {
                    um.D2(activity)
                }
            }
        }
    }
}
