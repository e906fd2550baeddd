package restaurant.listeners

import android.view.View
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity

class TabbedRestaurantClickListener(val activity: TabbedRestaurantActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each click sends the restaurant details from the activity.
        TabbedRestaurantActivity.sendRestaurantDetails(activity)
    }

}
