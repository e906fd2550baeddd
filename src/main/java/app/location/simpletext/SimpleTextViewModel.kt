/*
 * Binding view model for one SimpleTextData cell, with an optional city-and-location selection
 * callback.
 */
package app.location.simpletext

import com.library.tonguestun.faworderingsdk.location.rv.simpletext.SimpleTextData
import ui.rv.snap.BaseViewModel

class SimpleTextViewModel : BaseViewModel<Any?>() {
    var data: SimpleTextData? = null
    var interaction: SimpleTextInteraction? = null
    override fun setItem(item: Any?) {
        // Unchecked cast: an item of another type throws here, while null clears data.
        data = item as SimpleTextData?
        notifyChange()
    }

    interface SimpleTextInteraction {
        fun onSelected(cityId: String, locationId: String)
    }
}
