/*
 * Holds the info-bar data of one list row, with its buttons read by position, and exposes the
 * review interaction to Java callers as a field.
 */
package app.restaurant.detail

import app.collection.callback.ReviewView
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.library.zomato.ordering.data.UserActionButton
import ui.rv.snap.BaseViewModel

class ResInfoBarViewModel(@JvmField val interaction: ReviewView?) : BaseViewModel<Any?>() {

    @JvmField
    var data: ItemResInfoBarData? = null

    /**
     * Null when data or its button list is null, or the position is past the end; with two
     * buttons, position 2 gives null.
     */
    fun getButtonAt(position: Int): UserActionButton? {
        data?.buttons?.apply {
            if(size > position){
                return get(position)
            }
        }
        return null
    }

    override fun setItem(item: Any?) {
        this.data = item as ItemResInfoBarData?
        notifyChange()
    }

}
