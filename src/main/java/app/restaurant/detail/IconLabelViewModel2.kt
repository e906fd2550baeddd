/*
 * Holds the icon-label data a list row binds to and lets the row fetch one icon-label model by
 * position.
 */
package app.restaurant.detail

import com.application.zomato.newRestaurant.models.data.v14.IconLabelModel
import com.application.zomato.newRestaurant.viewrenderers.IconLabelData
import ui.rv.snap.BaseViewModel

class IconLabelViewModel2() : BaseViewModel<Any?>() {
    var iconLabelData: IconLabelData? = null

    /**
     * Null when any link is null or the position is past the end: with three models, position 3
     * gives null.
     */
    fun getIconLabelModel(position: Int): IconLabelModel? {
        iconLabelData?.iconLabelListData?.iconLabelModel?.apply {
            if (size > position) {
                return get(position)
            }
        }
        return null
    }

    override fun setItem(item: Any?) {
        this.iconLabelData = item as IconLabelData?
        notifyChange()
    }
}
