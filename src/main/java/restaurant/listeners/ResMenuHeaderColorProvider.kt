/*
 * Gives the divider decoration a colour for each position of the menu adapter, taken from the
 * item's background colour.
 */
package restaurant.listeners

import app.common.ui.kit.recycler.decoration.colors.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.ui.lib.utils.getColorFromData

class ResMenuHeaderColorProvider(val activity: ResMenuCartActivity) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        // The result is null when there is no adapter or item at the position, the item is not a
        // BackgroundColorItem, or it has no bgColor.
        return (activity.menuAdapter?.items?.getOrNull(position) as? BackgroundColorItem)?.bgColor?.let { activity.getColorFromData(it) }
    }
}
