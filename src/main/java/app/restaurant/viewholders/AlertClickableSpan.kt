/*
 * A span for offer text that reacts to taps by pulling an alert action from the renderer data and
 * asking the holder's navigator to show it. When drawn, it recolors the text and removes the
 * default link underline.
 */
package app.restaurant.viewholders

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TitleSubtitleButtonAltertRendererData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getSecondaryTextColor

class AlertClickableSpan(
        val colorData: ColorData?,
        val holder: OfferLogoViewHolder,
        idBuilder: SpannableStringBuilder,
        dataBuilder: SpannableStringBuilder,
        val alertData: TitleSubtitleButtonAltertRendererData?
) : ClickableSpan()
{
    override fun onClick(widget: View)
    {
        val interactionListener = holder.interactionListener
        // If any link in this chain is null, data is null and the type check below fails, so a tap
        // with missing data does nothing.
        val data = alertData?.titleSubtitleImageAlertData?.button?.clickAction?.actionData
        if (data is AlertActionData)
        {
            interactionListener.navigator?.showAlert(data)
        }
    }

    override fun updateDrawState(ds: TextPaint)
    {
        colorData?.let {
            val context = holder.itemView.context
            // A null colorData leaves the paint's current color as it is. A colorData that
            // resolves to null falls back to the context's secondary text color.
            ds.color = getColorFromData(context, it) ?: context.getSecondaryTextColor()
        }
        ds.isUnderlineText = false
    }
}
