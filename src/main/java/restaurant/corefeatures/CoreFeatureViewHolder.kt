/*
 * Holds the title, subtitle and image views of a core feature row, looked up once when the holder
 * is created. It also holds the listener that click handlers call to open the core features bottom
 * sheet.
 */
package restaurant.corefeatures

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZTextView

class CoreFeatureViewHolder(
    itemView: View,
    val restaurantInteractionListener: CoreFeatureListener
) : RecyclerView.ViewHolder(itemView) {

    interface CoreFeatureListener {
        fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?)
    }

    val titleView = itemView.findViewById<ZTextView>(R.id.title)
    val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle)
    val imageView = itemView.findViewById<ZCircularImageView>(R.id.image)
}
