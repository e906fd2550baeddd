/*
 * Builds TrackingData from a sub-tab's trigger identifier plus the given trigger page and optional
 * value.
 */
package tabs.listeners

import com.application.zomato.tabbed.data.TrackingData
import com.library.zomato.ordering.data.Subtab

class TrackingDataHelper {

    companion object {
        fun create(subtab: Subtab, triggerPage: String, triggerValue: Int?): TrackingData {
            return TrackingData(subtab.triggerIdentifier, triggerPage, triggerValue)
        }
    }

}
