/*
 * Binds observed checkout button data to the dessert add-on fragment's menu button and to that
 * button's container layout.
 */
package app.menucart.listeners

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.library.zomato.ordering.nitro.menu.MenuButton

class CheckoutButtonObserver<T>(private val fragment: DessertSuperAddOnFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as MenuCheckoutButtonData
        fragment.run {
            // The button is left untouched if the fragment has no view or the button is absent.
            view?.findViewById<MenuButton?>(R.id.bt_menu)?.apply {
                // With no discount the total is the price, shown plain.
                setPrice(if (data.discountPrice.isEmpty()) data.unitPrice else data.discountPrice)
                setCheckoutEnabled(data.enabled)
                // The struck-out old price shows the unit price only when a discount exists, e.g.
                // unit "200" and discount "150" shows 150 with 200 as the old price.
                setOldItemPrice(if (data.discountPrice.isEmpty()) "" else data.unitPrice)
                updateCountText(data.count, data.extraText, data.includeDot)
            }

            // A disabled checkout hides the whole button layout with GONE, so it takes no space.
            if (data.enabled) {
                view?.findViewById<LinearLayout?>(R.id.layout_bt_menu)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<LinearLayout?>(R.id.layout_bt_menu)?.visibility = View.GONE
            }
        }
    }

}
