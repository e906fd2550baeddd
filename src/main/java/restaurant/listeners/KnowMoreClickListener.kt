package restaurant.listeners

import android.view.View
import app.core.click.listener.ClickListener
import com.application.zomato.newRestaurant.view.RestaurantKnowMoreFragment

/**
 * Every click reloads the fragment content through loadData.
 */
class KnowMoreClickListener(val fragment: RestaurantKnowMoreFragment) : ClickListener {
    override fun onClick(v: View?) {
        fragment.loadData()
    }
}
