package app.restaurant.pager

import com.application.zomato.newRestaurant.evdaVan.model.EditorialButtonData
import ui.rv.snap.BaseViewModel

class EditorialButtonItem : BaseViewModel<Any?>() {

    var data: EditorialButtonData? = null
    var listener: ButtonClickListener? = null

    override fun setItem(o: Any?) {
        // Unlike the other items this does not call notifyChange, so bound views only see the new
        // data on their next rebind.
        data = o as EditorialButtonData?
    }

    /**
     * An interface for handling the editorial button item's events.
     */
    interface ButtonClickListener {
        fun onButtonTypeClicked(buttonType: EditorialButtonData.EditorialButtonType)
    }

}
