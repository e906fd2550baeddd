/*
 * Lets card data keep its switcher animation state from one bind to the next.
 */
package app.restaurant.cart.switcher

import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData

interface AnimDataHolder {
    var baseAnimData: BaseAnimData?
}
