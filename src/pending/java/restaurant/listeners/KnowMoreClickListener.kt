package restaurant.listeners

import android.view.View
import app.common.interaction.listeners.ClickListener
import com.application.zomato.newRestaurant.view.RestaurantKnowMoreFragment

/**
 * Every click expands the fragment content through showMore.
 */
class KnowMoreClickListener(val fragment: RestaurantKnowMoreFragment) : ClickListener {
    override fun onClick(v: View?) {
        fragment.showMore()
    }
}
