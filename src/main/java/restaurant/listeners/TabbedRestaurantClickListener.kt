package restaurant.listeners

import android.view.View
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity

/**
 * The tabbed restaurant page's clicks by [type]: 0 is the back button (back), 1 the overlay behind
 * the bottom sheet (the sheet collapses); any other (the rating strip) sends the restaurant details
 * from the activity, which open the user's rating of it.
 */
class TabbedRestaurantClickListener(val type: Int, val activity: TabbedRestaurantActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.onBackPressed()
            1 -> activity.collapseBottomSheet()
            else -> TabbedRestaurantActivity.sendRestaurantDetails(activity)
        }
    }

}
