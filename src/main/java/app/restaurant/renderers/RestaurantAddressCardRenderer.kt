/*
 * Renders a restaurant's address card. createViewHolder inflates restaurant_address_card_itemview
 * into a RestaurantActionsViewHolder wired to the given ReviewView. bindView writes the address
 * text, sets up the copy and direction buttons, and sets the location icon from
 * RestaurantAddressCardRendererData.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import app.restaurant.viewholders.RestaurantActionsViewHolder
import app.collection.callback.ReviewView
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantAddressCardRendererData
import com.zomato.ui.lib.utils.setImageDataDefault

class RestaurantAddressCardRenderer(private val restaurantInteractionListener: ReviewView) : BaseScaleRenderer<RestaurantAddressCardRendererData, RestaurantActionsViewHolder>(RestaurantAddressCardRendererData::class.java) {

    override fun bindView(item: RestaurantAddressCardRendererData, holder: RestaurantActionsViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // The address is written before the location check, so a null location clears the
            // text.
            titleText.text = item.restaurantAddressSectionItemData?.location?.address
            // The buttons are configured only when a location exists; without one they keep
            // whatever an earlier bind left on them.
            if (item.restaurantAddressSectionItemData?.location != null) {
                copyButton.setDataWithDefaults(item.restaurantAddressSectionItemData?.buttons?.copyButton, R.dimen.sushi_spacing_macro)
                // The direction button is shown and filled only when the data has one, and hidden
                // otherwise. Both buttons pass sushi_spacing_macro to setDataWithDefaults.
                item.restaurantAddressSectionItemData?.buttons?.directionButton?.let {
                    directionButton?.visibility = View.VISIBLE
                    directionButton.setDataWithDefaults(item.restaurantAddressSectionItemData?.buttons?.directionButton, R.dimen.sushi_spacing_macro)
                } ?: kotlin.run {
                    directionButton?.visibility = View.GONE
                }
            }
            // The location icon is set whether or not a location exists.
            locationIcon.setImageDataDefault(item.restaurantAddressSectionItemData?.images?.locationImage)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RestaurantActionsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.restaurant_address_card_itemview, parent, false)
        return RestaurantActionsViewHolder(view, restaurantInteractionListener)
    }
}
