package app.ui.callbacks

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/**
 * Receives taps on a restaurant card with the card's data and the action it carries.
 */
interface RestaurantClickListener : BaseListener {
    fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?)
}
