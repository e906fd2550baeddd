/*
 * Caches the title, the location icon and the copy and direction buttons of a restaurant actions
 * row, and wires both buttons when the holder is created.
 */
package app.restaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.collection.callback.ReviewView
import com.application.zomato.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class RestaurantActionsViewHolder constructor(itemView: View, restaurantInteractionListener: ReviewView) : RecyclerView.ViewHolder(itemView) {
    val titleText: ZTextView
    val interactionListener: ReviewView
    val copyButton: ZButton
    val directionButton: ZButton
    val locationIcon: ZImageView

    init {
        interactionListener = restaurantInteractionListener
        locationIcon = itemView.findViewById(R.id.location_icon)
        titleText = itemView.findViewById(R.id.title)
        copyButton = itemView.findViewById(R.id.copy_button)
        // Both buttons share RestaurantActionClickListener and are told apart only by its first
        // argument, 0 for copy and 1 for direction; the holder itself is passed as well.
        copyButton.setOnClickListener(RestaurantActionClickListener(0, this))
        directionButton = itemView.findViewById(R.id.direction_button)
        directionButton.setOnClickListener(RestaurantActionClickListener(1, this))
    }
}
