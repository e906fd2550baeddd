package restaurant.listeners

import app.common.ui.kit.recycler.decoration.colors.BackgroundColorItem
import app.common.ui.kit.recycler.decoration.colors.ItemColorDecoration
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.ui.lib.utils.getColorFromData

/**
 * Background colour for a menu adapter row; rows that are not BackgroundColorItem or have no
 * bgColor get null.
 */
class ResMenuHeaderColorProvider(val activity: ResMenuCartActivity) : ItemColorDecoration.ColorProvider {
    override fun getColor(position: Int): Int? {
        return (activity.menuAdapter?.items?.getOrNull(position) as? BackgroundColorItem)?.bgColor?.let { activity.getColorFromData(it) }
    }
}
