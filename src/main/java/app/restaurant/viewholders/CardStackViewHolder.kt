/*
 * Holds the StyledView card stack and the interaction handler that ActionCardClickListener reads
 * on a tap; the nested CardStackListener declares the shape of that action-click callback.
 */
package app.restaurant.viewholders

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.actioncards.AdditionalActionCard
import app.ui.view.StyledView
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.lib.data.action.ActionItemData

class CardStackViewHolder(val cardStackView: StyledView, val interaction: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(cardStackView) {
    interface CardStackListener {
        /**
         * The bundle carries presentation flags, and vrActionId receives the item type identifier.
         */
        fun onActionClicked(type: String?, bundle: Bundle, cardData: AdditionalActionCard?, vrActionId: String, onClickAction: ActionItemData?)
    }
}
