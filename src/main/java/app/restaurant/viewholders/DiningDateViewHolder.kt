/*
 * Caches the views of a dining reservation row, looking each one up once when the holder is
 * created, and keeps the restaurant interaction listener passed in. Construction also styles the
 * date block with an outline.
 */
package app.restaurant.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.view2.ViewBindings
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.lib.atom.ZTextView

class DiningDateViewHolder constructor(itemView: View, restaurantInteractionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {
    val dateText: ZTextView = itemView.findViewById(R.id.date)
    val dateLayout: LinearLayout = itemView.findViewById(R.id.dateLayout)
    val interactionListener: RestaurantAdapterInteractionImpl
    val monthText: ZTextView = itemView.findViewById(R.id.month)
    val timingsText: ZTextView = itemView.findViewById(R.id.timings)
    val guestsText: ZTextView = itemView.findViewById(R.id.guestsData)
    val statusText: ZTextView = itemView.findViewById(R.id.statusText)
    val statusValueText: ZTextView = itemView.findViewById(R.id.statusTextValue)

    /**
     * Must stay below the dateLayout declaration, because Kotlin runs property initialisers and
     * init blocks in source order and dateLayout would otherwise be unassigned here.
     */
    init {
        this.interactionListener = restaurantInteractionListener
        // Passes tiny_spacing and size_32 as float pixel sizes, along with the red and grey sushi
        // colours, to ViewBindings.setStroke.
        ViewBindings.setStroke(dateLayout, ResourceHelper.getDimensionPixelOffset(R.dimen.tiny_spacing).toFloat(), ResourceHelper.getColor(R.color.sushi_red_100), ResourceHelper.getColor(R.color.sushi_grey_500), ResourceHelper.getDimensionPixelOffset(R.dimen.size_32).toFloat())
    }
}
