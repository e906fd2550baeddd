/*
 * Restyles the restaurant header from the app bar state: a collapsed bar applies the header style,
 * and any other state resets it.
 */
package restaurant.listeners

import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener

class RestaurantAppBarStateListener(val fragment: RestaurantFragment) : AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        when (state) {
            State.COLLAPSED -> {
                fragment.applyHeaderStyle()
            }
            else -> fragment.resetHeaderStyle()
        }
    }
}
