package app.restaurant.pager

import com.application.zomato.newRestaurant.evdaVan.model.EditorialButtonData
import ui.rv.snap.BaseViewModel

class EditorialButtonItem : BaseViewModel<Any?>() {

    var data: EditorialButtonData? = null
    var listener: ButtonClickListener? = null

    override fun setItem(o: Any?) {
        // Like the other items this calls notifyChange, so bound views see the new data at once.
        data = o as EditorialButtonData?
        notifyChange()
    }

    /**
     * An interface for handling the editorial button item's events.
     */
    interface ButtonClickListener {
        fun onButtonTypeClicked(buttonType: EditorialButtonData.EditorialButtonType)
    }

}
