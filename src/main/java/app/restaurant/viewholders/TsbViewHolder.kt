/*
 * View holder for a title-subtitle-button row. It caches the title, subtitle, button and button
 * parent views and exposes the interaction listener that TsbClickListener calls when the button is
 * tapped.
 */
package app.restaurant.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class TsbViewHolder(itemView: View, val interactionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val actionButton: ZButton = itemView.findViewById(R.id.actionButton)
    val buttonParent: LinearLayout = itemView.findViewById(R.id.btnParent)
}
