/*
 * Clickable span for the timings text. It reports taps to the basic info holder's listener,
 * passing the holder's timings view and the header extra data, and it draws without an underline
 * in a color taken from ColorData.
 */
package restaurant.corefeatures

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getSecondaryTextColor

internal class TimingsClickableSpan(
    private val color: ColorData?,
    private val holder: RestaurantBasicInfoViewHolder,
    private val headerExtra: RestaurantHeaderExtraData, builder: SpannableStringBuilder
) : ClickableSpan() {


    /**
     * Passes the holder's timings view along with the header extra data.
     */
    override fun onClick(v: View) {
        holder.listener?.onTimingDetailsTapped(holder.timingsView, headerExtra)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Without ColorData, the paint keeps the color it already has. If the data cannot be
        // turned into a color, the context's secondary text color is used instead.
        color?.let { colorData ->
            ds.color = holder.itemView.context.getColorFromData(colorData)
                ?: holder.itemView.context.getSecondaryTextColor()
        }

        ds.isUnderlineText = false
    }
}
