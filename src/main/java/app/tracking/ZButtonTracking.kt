package app.tracking

import app.core.json.TrackingHandler
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.uitracking.trackEvent

/**
 * Sends the click on a button row: the button's tracking lists go out as a click event.
 */
fun TrackingHandler.trackZButtonClick(data: ZButtonItemData) {
    trackEvent(data)
}
