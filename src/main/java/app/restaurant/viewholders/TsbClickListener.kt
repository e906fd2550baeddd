/*
 * Routes a tap on a title-subtitle-button row by the row's type, passing it to one of three calls
 * on the holder's interaction listener.
 */
package app.restaurant.viewholders

import android.os.Bundle

import android.view.View
import com.application.zomato.newRestaurant.models.models_v14.TitleSubtitleButtonData
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.lib.data.button.ButtonData

class TsbClickListener(val holder: TsbViewHolder, data : ButtonData?, val tsb: TitleSubtitleButtonData) : View.OnClickListener {
    override fun onClick(v: View?) {
        val type = tsb.type
        // Gold rows pass the red data, a new empty Bundle and the click action. Without a click
        // action, the tap does nothing.
        if(type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TSB_GOLD.type)
            tsb.actionButton?.clickAction?.let { holder.interactionListener.showRedData(tsb.redData, Bundle(), it) }
        else if (type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TSB_TR.type)
            // This branch does not need a click action, so it fires even when the button has none.
            holder.interactionListener.openDineInCheckoutPageThroughAction()
        else
            tsb.actionButton?.clickAction?.let { holder.interactionListener.onActionItemClicked(it, false) }
    }
}
