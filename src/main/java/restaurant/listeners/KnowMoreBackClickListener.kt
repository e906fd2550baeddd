/*
 * Runs the hosting activity's back handling on click, and does nothing once the fragment has no
 * activity.
 */
package restaurant.listeners

import android.view.View
import com.application.zomato.newRestaurant.view.RestaurantKnowMoreFragment

class KnowMoreBackClickListener(val fragment: RestaurantKnowMoreFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
