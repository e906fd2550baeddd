package app.main.core.restaurant.reviews

import android.os.Bundle
import android.widget.FrameLayout

/**
 * The restaurant menu page as its tabs (info, menu, reviews) see it: the arguments of a tab's
 * fragment, the toolbar's states, the container of the menu's category switcher, and closing the
 * cart.
 */
interface RestaurantReviewsView {
    fun getTabBundle(tabId: String): Bundle
    fun closeCart()
    fun showToolbarState()
    fun onClick3()
    fun showCategorySwitcher(): FrameLayout
}
