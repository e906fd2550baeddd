/*
 * View holder for a row with a pre-title, title, subtitle, offer text and an action button inside
 * its parent layout. It only looks up these views. InteractionClickListener uses this holder's
 * interactionListener to open the order sheet.
 */
package app.restaurant.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class TitleSubtitleViewHolder(itemView: View, val interactionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {
    val title: ZTextView = itemView.findViewById(R.id.title)
    val preTitle: ZTextView = itemView.findViewById(R.id.preTitle)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val offerText: ZTextView = itemView.findViewById(R.id.offerText)
    val actionButton: ZButton = itemView.findViewById(R.id.actionButton)
    val buttonParent: LinearLayout = itemView.findViewById(R.id.btnParent)
}
