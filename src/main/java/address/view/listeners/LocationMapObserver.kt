/*
 * Draws the pin or GPS message from emitted MessageData into the map fragment's binding, reaching
 * the fragment through y. The pin branch keeps isPinMessageShown in step with whether data
 * arrived, always sets the texts and repaints the background only when a colour resolves. The GPS
 * branch shows the layout, fills it and paints it. It hides the layout again when the data is
 * null, the fragment has no context, or the colour does not resolve.
 */
package address.view.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setTextDataDefault

/**
 * x picks the message kind and y must be a LocationMapReadyListener; the cast fails on any other
 * type, and an x other than 0 or 1 throws.
 */
class LocationMapObserver<T>(val x: Int, val y: Any) : Observer<T> {
    override fun onChanged(value: T) {
        // x selects the message: 0 is the pin message, 1 is the GPS message
        when (x) {
            0 -> {
                // A checked nullable cast, so null stays null and any other type throws
                // ClassCastException.
                val pinData: MessageData? = value as MessageData?
                (y as LocationMapReadyListener).fragment.isPinMessageShown = pinData != null
                // Title and subtitle are set even when pinData is null, so both calls then receive
                // null.
                y.fragment.binding.pinTitle.setTextDataDefault(pinData?.title)
                y.fragment.binding.pinSubtitle.setTextDataDefault(pinData?.subtitle)
                // With no context, or a bgColor that is null or does not resolve, the pin
                // background is left as it was.
                y.fragment.context?.let { ctx ->
                    ctx.getColorFromData(pinData?.bgColor)?.let { color ->
                        ViewUtils.setRoundedBackground(y.fragment.binding.pinMessageTextLayout,
                            color, ResourceHelper.getDimension2(R.dimen.corner_radius_base))
                    }
                }
            }
            1 -> {
                // Null data skips the whole block and falls through to hiding the layout.
                val gpsData: MessageData? = value as MessageData?
                if (gpsData != null) {
                    (y as LocationMapReadyListener).fragment.binding.gpsMessageLayout.visibility = View.VISIBLE
                    y.fragment.binding.gpsMessageTitle.setTextDataDefault(gpsData.title)
                    y.fragment.binding.gpsMessageSubtitle.setTextDataDefault(gpsData.subtitle)
                    // A missing bgColor falls back to a fixed ColorData, so colorApplied is null
                    // only when the context is null or the colour does not resolve.
                    val colorApplied = y.fragment.context?.let { ctx ->
                        ctx.getColorFromData(gpsData.bgColor ?: ColorData("black", "500"))?.let { color ->
                            ViewUtils.setRoundedBackground(y.fragment.binding.gpsMessageTextLayout,
                                color, ResourceHelper.getDimension2(R.dimen.corner_radius_base))
                        }
                    }
                    // The message stays visible only when its background color could be applied
                    if (colorApplied != null) {
                        // Returning here skips the GONE assignment below, which every other path
                        // reaches.
                        return
                    }
                }
                (y as LocationMapReadyListener).fragment.binding.gpsMessageLayout.visibility = View.GONE
            }
            else -> throw NullPointerException()
        }
    }
}
