package app.restaurant.detail

import app.list.item.LegacyItem
import com.application.zomato.newRestaurant.models.StatusCardResSuggestions
import ui.rv.snap.BaseViewModel

/**
 * resInteraction is what the status card binding hands the card's deeplink to.
 */
class StatusCardSuggestionViewModel(val resInteraction:LegacyItem?) : BaseViewModel<Any?>() {

    var data: StatusCardResSuggestions? = null

    /**
     * Null clears the data; a different type throws on the cast.
     */
    override fun setItem(item: Any?) {
        this.data = item as StatusCardResSuggestions?
        notifyChange()
    }
}
