/*
 * Holds the EventData bound to one item view and derives its subtitle text from it; clicks are
 * reported through Listener, which EventItemClickListener calls with the stored event.
 */
package app.search.events.collection

import ui.rv.snap.BaseViewModel
import com.application.zomato.search.events.model.EventData

class EventItemViewModel(val listener: Listener?) : BaseViewModel<Any?>() {

    var eventData: EventData? = null

    /**
     * A non-null item that is not EventData throws on the cast.
     */
    override fun setItem(item: Any?) {
        eventData = item as EventData?
        notifyChange()
    }


    fun buildDistanceSuffix(): String {
        return if (eventData?.distanceText.isNullOrEmpty()) ""
        else " | $ " + eventData?.distanceText
    }

    /**
     * Example: locality Downtown with distanceText 2 km gives "Downtown | $ 2 km"; a null locality
     * gives null even when a distance exists.
     */
    fun buildSubtitle(): CharSequence? {
        return eventData?.restaurant?.location?.locality?.let {
            it + buildDistanceSuffix()
        }
    }


    interface Listener {
        fun onEventClicked(eventData: EventData)
    }
}
