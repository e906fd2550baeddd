/*
 * Caches a contact card's views, found once by id when the holder is built, along with the
 * interaction listener passed in. Every lookup is assigned to a non-null type, so the inflated
 * layout must contain all six ids or construction throws. PhoneClickListener falls back to this
 * holder's item view for its context.
 */
package app.restaurant.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class ContactViewHolder(itemView: View, restaurantInteractionListener: com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {
    val interactionListener: com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl = restaurantInteractionListener
    val title: ZTextView = itemView.findViewById(R.id.title)
    val description: ZTextView = itemView.findViewById(R.id.description)
    val callIcon: ZIconFontTextView = itemView.findViewById(R.id.callIcon)
    val contact1: ZButton = itemView.findViewById(R.id.contact1)
    val contact2: ZButton = itemView.findViewById(R.id.contact2)
    val backgroundImage: ZRoundedImageView = itemView.findViewById(R.id.backgroundImage)
}
