/*
 * Holds the views of one delivery order row, plus the listener that DeliveryOrderItemClickListener
 * calls when a qualifying row is tapped.
 */
package review.order.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.mediakit.R
import com.zomato.library.garsario.reviews.api.model.DeliveryOrderItemData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class DeliveryOrderItemViewHolder(itemView: View, val listener: OnItemClickListener?) : RecyclerView.ViewHolder(itemView) {

    interface OnItemClickListener {
        fun onItemClicked(item: DeliveryOrderItemData)
    }

    /**
     * These views are looked up once when the holder is created, so bindView reuses them instead
     * of searching the view tree on every bind.
     */
    val infoTitleView = itemView.findViewById<ZTextView>(R.id.infoTitle)
    val titleView = itemView.findViewById<ZTextView>(R.id.title)
    val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle)
    val ratingBar = itemView.findViewById<ZStarRatingBar>(R.id.ratingBar)
}
