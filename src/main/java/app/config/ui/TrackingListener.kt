/*
 * Forwards showcase tracking to TrackingDispatcher. trackImpression sends "page_dismiss" for any
 * non-null data, and trackClick sends "impression" at most once per data object.
 */
package app.config.ui

import android.content.Context
import app.location.TrackingDispatcher
import com.zomato.ui.lib.organisms.BaseTrackingData
import dialog.showcase.ShowcaseTrackingListener
import java.lang.ref.WeakReference

class TrackingListener(context: Context) : ShowcaseTrackingListener {

    var contextRef: WeakReference<Context> = WeakReference(context)

    override fun trackImpression(trackingData: BaseTrackingData?) {
        if (trackingData != null) {
            TrackingDispatcher.trackEvents(trackingData, "page_dismiss")
        }
    }

    override fun trackClick(trackingData: BaseTrackingData?) {
        // The isTracked check runs before dispatch, so a second call with the same object sends
        // nothing; null data is ignored.
        if (trackingData != null && !trackingData.isTracked) {
            TrackingDispatcher.trackEvents(trackingData, "impression")
            //set tracked to true so that the card is impressed only once.
            trackingData.isTracked = true
        }
    }

}
