/*
 * Builds a restaurant alert row in an OfferLogoViewHolder: a logo loaded from the alert's image
 * URL, plus one description line. That line joins a coloured subtitle with clickable button text
 * in a single SpannableStringBuilder. LinkMovementMethod is set on the description so the
 * AlertClickableSpan over the button text receives taps. The span is given the holder, both text
 * parts and the item.
 */
package app.restaurant.renderers

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import app.restaurant.viewholders.AlertClickableSpan
import app.restaurant.viewholders.OfferLogoViewHolder
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TitleSubtitleButtonAltertRendererData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.zimageloader.ZImageLoader

class TitleSubtitleAlertRenderer(private val interactionListener: RestaurantAdapterInteractionImpl) : BaseScaleRenderer<TitleSubtitleButtonAltertRendererData, OfferLogoViewHolder>(TitleSubtitleButtonAltertRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): OfferLogoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.res_offer_logo, parent, false)
        return OfferLogoViewHolder(view, interactionListener)
    }

    override fun bindView(item: TitleSubtitleButtonAltertRendererData, holder: OfferLogoViewHolder?) {
        super.bindView(item, holder)

        holder?.let {
            item.titleSubtitleImageAlertData?.image?.url?.let { url ->
                ZImageLoader.loadImageSimple(it.offerLogo, url)
            }
            // This starts as "" rather than null, so with no button the clickable-span step still
            // runs, over an empty text. A button whose text is null sets this to null and skips
            // that step.
            var subtitleText: String? = ""

            val title = SpannableStringBuilder("")
            val subtitle = SpannableStringBuilder("")
            val textView = SpannableStringBuilder("")

            item.titleSubtitleImageAlertData?.apply {
                this.subtitle?.let { subtitleData ->
                    val text = subtitleData.text
                    subtitle.append(text ?: "")
                    // The separator follows only non-empty text. For example, subtitle "Closed"
                    // with button "Notify" gives "Closed - Notify".
                    if (!text.isNullOrEmpty()) {
                        subtitle.append(" - ")
                    }
                    val defaultData = ColorData("grey", "700", null, null)
                    val colorData = subtitleData.color ?: defaultData
                    val color = getColorFromData(it.description.context, colorData)
                    // The colour span runs from 0 to text.length, so in that example it covers
                    // "Closed" and leaves " - " uncoloured. Without a subtitle colour, grey 700 is
                    // used, and a colour that getColorFromData cannot resolve leaves the text
                    // uncoloured.
                    if (color != null && text != null) {
                        subtitle.setSpan(ForegroundColorSpan(color), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                this.button?.let { buttonData ->
                    subtitleText = buttonData.text
                }
                if (!subtitleText.isNullOrEmpty()) {
                    textView.append(subtitleText.toString())
                }
                if (subtitleText != null) {
                    val defaultData = ColorData("red", "400", null, null)
                    val colorData = this.button?.color ?: defaultData
                    // The clickable span covers the whole button text. It uses red 400 when the
                    // button has no colour.
                    textView.setSpan(AlertClickableSpan(colorData, it, subtitle, textView, item), 0, textView.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            title.apply {
                title.append(subtitle)
                title.append(textView)
            }

            it.description.movementMethod = LinkMovementMethod.getInstance()
            it.description.text = title
        }

    }


}
