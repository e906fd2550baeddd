/*
 * Handles a change-location click by clearing the view model's generic event and tracking a click
 * event with location accuracy and distance, each 0.0 when unknown, and an empty page id.
 */
package app.home.observers2

import android.view.View
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.home.HomeViewModel
import com.zomato.fawanalytics.base.FwEventName
import f.b.analytics.FwAnalytics
import app.core.click.listener.ClickListener

class ChangeLocationClickListener(private val viewModel: HomeViewModel) : ClickListener {
    override fun onClick(v: View) {
        viewModel.genericEvent.value = null
        FwAnalytics.createEvent(FwEventName.CHANGE_LOCATION_BUTTON_CLICK)
                .track(FwAnalytics.createLocationProperties(PrivoLiaSDK.communicator.getAccuracy() ?: 0.0, PrivoLiaSDK.communicator.getDistance() ?: 0.0, pageId = ""))
    }
}
