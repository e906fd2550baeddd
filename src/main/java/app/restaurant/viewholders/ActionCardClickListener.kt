/*
 * Forwards a tap on an enabled action card to the card stack's interaction handler; a null or
 * disabled card ignores the tap. It builds a Bundle of bottom-sheet flags plus the tapped view's
 * on-screen rectangle, records the view as the stack's source view, then passes on the card type,
 * bundle, card data, item type identifier and click action.
 */
package app.restaurant.viewholders

import android.os.Bundle
import android.view.View
import com.zomato.ui.android.utils.ViewUtils
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData

class ActionCardClickListener(private val cardStackViewHolder: CardStackViewHolder, private val additionalData: BaseAdditionalActionCardData?, private val itemData: ActionCardItemRendererData) : View.OnClickListener {
    override fun onClick(view: View) {
        if (additionalData?.isEnabled != true) {
            return
        }
        val bundle = Bundle()
        bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)
        bundle.putBoolean("enable_pull_collapse", false)
        bundle.putParcelable("expand_from_rect", ViewUtils.getScreenRect(view))
        // The source view is set before the handler runs, so the handler already sees which view
        // was tapped.
        cardStackViewHolder.cardStackView.sourceView = view
        val type = additionalData?.type
        cardStackViewHolder.interaction.onActionClicked(type, bundle, additionalData, itemData.itemTypeIdentifier, itemData.actionCardData?.clickAction)
    }
}
