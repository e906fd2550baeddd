/*
 * Renders a CardStackItemsRendererData row as a stack of cards. createViewHolder builds a
 * full-width StyledView with a bottom margin and wraps it, together with the restaurant
 * interaction listener, in a CardStackViewHolder. bindView then hands the holder's cardStackView a
 * CardStackAdapter built from the item and that same holder.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import app.restaurant.viewholders.CardStackViewHolder
import app.rv.holders.BaseScaleRenderer
import app.ui.view.StyledView
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.CardStackItemsRendererData

class CardStackItemsRenderer(private val restaurantInteractionListener: RestaurantAdapterInteractionImpl) : BaseScaleRenderer<CardStackItemsRendererData, CardStackViewHolder>(CardStackItemsRendererData::class.java) {
    override fun bindView(item: CardStackItemsRendererData, holder: CardStackViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // A new adapter is built on every bind, so a recycled stack shows the current item; if
            // cardStackView is null, nothing is set.
            cardStackView?.setAdapter(CardStackAdapter(item, holder))
        }
    }

    override fun createViewHolder(parent: ViewGroup): CardStackViewHolder {
        return CardStackViewHolder(StyledView(parent.context).apply {
            // The width matches the parent and the height wraps its content.
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // Only the bottom margin is set, which separates consecutive rows by
            // sushi_spacing_macro.
            layoutParams.setMargins(0,0,0, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
            setLayoutParams(layoutParams)
        }, restaurantInteractionListener)
    }
}
