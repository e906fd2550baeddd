package app.restaurant.viewholders

import android.view.View

/**
 * The address card's buttons: action 0 copies the shown address, action 1 hands the directions
 * button's click action to the page.
 */
class RestaurantActionClickListener(private val actionId: Int, private val holder: RestaurantActionsViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> holder.interactionListener.copyToClipboard(holder.titleText.text?.toString())
            1 -> holder.interactionListener.handleAction(
                holder.adapterPosition, true, null, holder.directionButton.currentData?.clickAction
            )
        }
    }
}
