/*
 * Touch listener that counts a finger lift as a click. If the view has a click listener, it sends
 * the holder's tracking data (unless click tracking is disabled) and then performs the click.
 */
package app.ui.rv.adapter

import android.view.MotionEvent
import android.view.View
import app.core.state.AppBridgeHolder
import f.b.b.a.tracking.TrackingHolder

class ClickTrackingTouchListener(private val trackable: TrackingHolder) : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent) =
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    if (view.hasOnClickListeners()) {
                        if(!trackable.disableClickTracking()) {
                            AppBridgeHolder.bridge?.trackingHandler?.trackEvents(trackable.trackingDataList)
                        }
                        view.callOnClick()
                    }
                    // The lift is reported as handled even when the view has no click listener;
                    // every other action is left unhandled.
                    true
                }
                else -> false
            }
}
