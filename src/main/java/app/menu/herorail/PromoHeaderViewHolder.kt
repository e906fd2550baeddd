/*
 * Holds the title and tag views of a promo header row, each null when missing or of another type,
 * plus the header data bound to the row.
 */
package app.menu.herorail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView

class PromoHeaderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView? = itemView.findViewById<View>(R.id.promo_header_title) as? ZTextView
    val tagView: ZTag? = itemView.findViewById<View>(R.id.promo_header_tag) as? ZTag
    var headerData: PromoHeaderDataWrapper? = null

}
