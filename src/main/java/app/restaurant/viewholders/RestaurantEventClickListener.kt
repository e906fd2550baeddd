/*
 * On click, reads the event item's click action. Only when its action data is a DeeplinkActionData
 * with a non-null URL does it pass that URL to the holder's listener. Otherwise, or when the
 * listener is null, nothing happens.
 */
package app.restaurant.viewholders

import android.view.View
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemRendererData
import com.application.zomato.newRestaurant.viewholders.ResEventItemVH
import com.zomato.ui.lib.data.action.DeeplinkActionData

class RestaurantEventClickListener(
    val viewHolder: ResEventItemVH,
    val data: RestaurantEventItemRendererData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (data.restaurantEventItemData?.clickAction?.actionData as? DeeplinkActionData)?.url?.let {
            viewHolder.listener?.onActionSelected(it)
        }
    }
}
