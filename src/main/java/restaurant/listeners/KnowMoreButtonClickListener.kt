/*
 * Passes a button's click action to the fragment's handleClickAction; a button without a click
 * action makes the click do nothing.
 */
package restaurant.listeners

import android.view.View
import com.application.zomato.newRestaurant.view.RestaurantKnowMoreFragment
import com.zomato.ui.lib.data.button.ButtonData

class KnowMoreButtonClickListener(val buttonData: ButtonData, val fragment: RestaurantKnowMoreFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        buttonData.clickAction?.let {
            fragment.handleClickAction(it)
        }
    }
}
