/*
 * Renders an action card as an offer-style row. createViewHolder inflates collection_offers_item
 * into an OfferViewHolder that holds the restaurant interaction listener. bindView copies the
 * card's title, subtitle, icon glyph and colors into that holder. When actionCardData is null
 * nothing is rebound, so a recycled holder keeps what it showed before.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import app.restaurant.viewholders.OfferViewHolder
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.utils.ResourceHelper

class ActionCardItemRenderer(private val restaurantInteractionListener: RestaurantAdapterInteractionImpl) : BaseScaleRenderer<ActionCardItemRendererData, OfferViewHolder>(ActionCardItemRendererData::class.java) {
    override fun bindView(item: ActionCardItemRendererData, holder: OfferViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // Every update below depends on actionCardData; a null value leaves all of the
            // holder's views unchanged.
            item.actionCardData?.let { actionCardData ->
                title.setZTextDataDefault(ZTextData.createFromTextData(
                    36, actionCardData.title, textColorRes = R.color.sushi_black
                ))

                description.setZTextDataDefault(ZTextData.createFromTextData(
                    23, actionCardData.subtitle, textColorRes = R.color.sushi_black
                ))

                // This is a safe cast: any other additionalData type gives null, which clears the
                // logo text and makes the logo color fall back to grey 900.
                val additionalData = actionCardData.additionalData as? BaseAdditionalActionCardData?
                offerLogo?.text = additionalData?.icon?.code
                // offerLogo may be null, and then neither its text nor its color is set.
                offerLogo?.let { it.setTextColor(it.context?.getColorFromData(additionalData?.icon?.color) ?: ResourceHelper.getColor(R.color.sushi_grey_900)) }
                // The background falls back to white whenever getColorFromData returns null for
                // bgColor.
                itemView.setBackgroundColor(itemView.context.getColorFromData(actionCardData.bgColor) ?:  ResourceHelper.getColor(R.color.sushi_white_ffffff))
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): OfferViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.collection_offers_item, parent, false)
        return OfferViewHolder(view, restaurantInteractionListener)
    }
}
