/*
 * Holds the timing action button and the interaction listener. ActionButtonClickListener reads the
 * listener from this holder to handle clicks. The button is looked up once, at construction.
 */
package app.restaurant.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.lib.atom.ZButton

class TimingActionViewHolder(itemView: View, restaurantInteractionListener: com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {
    val interactionListener: com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl = restaurantInteractionListener
    val timingActionView: ZButton = itemView.findViewById(R.id.timingActionView)
}
