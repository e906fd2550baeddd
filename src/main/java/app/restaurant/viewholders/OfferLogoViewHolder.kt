/*
 * View holder for an offer row that caches its description and logo views and exposes the
 * interaction listener that AlertClickableSpan uses when its text is tapped.
 */
package app.restaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class OfferLogoViewHolder(itemView: View, val interactionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {

    val description: ZTextView = itemView.findViewById(R.id.description)
    val offerLogo: ZRoundedImageView = itemView.findViewById(R.id.offerLogoImage)
}
