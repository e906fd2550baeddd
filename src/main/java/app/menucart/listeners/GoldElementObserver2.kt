/*
 * Passes each observed gold element, cast to a possibly null GoldElementData, to the cart
 * fragment's gold snackbar helper, if that helper exists.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.views.CartFragment

class GoldElementObserver2<T>(val fragment: CartFragment): Observer<T> {
    override fun onChanged(goldElement: T) {
        val goldElementData = goldElement as GoldElementData?
        fragment.goldSnackBarHelper?.bind(goldElementData)
    }
}
