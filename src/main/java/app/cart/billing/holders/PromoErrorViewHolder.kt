/*
 * Holds the title, subtitle and action button views for a promo error row. PromoErrorClickListener
 * sends the row's state string to the optional listener, which may be null.
 */
package app.cart.billing.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class PromoErrorViewHolder(
    itemView: View,
    val listener: PromoErrorListener?
) : RecyclerView.ViewHolder(itemView) {

    var titleView: ZTextView = itemView.findViewById(R.id.title)
    var subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    var actionButton: ZButton = itemView.findViewById(R.id.button)

    interface PromoErrorListener {
        fun onPromoStateClick(state: String?)
    }
}
