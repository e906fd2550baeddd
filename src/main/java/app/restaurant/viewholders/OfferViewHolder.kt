/*
 * Caches the title, description and icon-font logo views of an offer row once at construction, so
 * binding code can set them without repeated findViewById calls.
 */
package app.restaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class OfferViewHolder(itemView: View, restaurantInteractionListener: RestaurantAdapterInteractionImpl) :
    RecyclerView.ViewHolder(itemView) {
    val title: ZTextView = itemView.findViewById(R.id.title)
    val description: ZTextView = itemView.findViewById(R.id.desc)
    val offerLogo: ZIconFontTextView = itemView.findViewById(R.id.offerLogoImage1)
}
