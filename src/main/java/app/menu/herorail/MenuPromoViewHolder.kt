/*
 * Shows a promo as a list row and reports taps and views of its current promo to an optional
 * listener. When promoData is null, or no listener was given, both clicks and primary actions are
 * ignored.
 */
package app.menu.herorail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.snippets.SnippetActionCallbacks
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTicketBackground

class MenuPromoViewHolder(
    itemView: View,
    val listener: PromoListener? = null
) : RecyclerView.ViewHolder(itemView), SnippetActionCallbacks {

    /**
     * The click handler and onPrimaryAction read this property when they fire, so they use
     * whichever promo is assigned at that moment.
     */
    var promoData: MenuPromoData? = null

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val imageView: ZRoundedImageView = itemView.findViewById(R.id.image)
    val ticketView: ZTicketBackground = itemView.findViewById(R.id.ticketView)

    init {
        itemView.setOnClickListener {
            promoData?.let { data ->
                listener?.onPromoClicked(data)
            }
        }
    }

    /**
     * A primary action reports the promo as viewed, in contrast to the click path, which reports
     * it as clicked.
     */
    override fun onPrimaryAction() {
        promoData?.let { data -> listener?.onPromoViewed(data) }
    }

    override fun onSecondaryAction() {
        // no-op
    }

    interface PromoListener {
        fun onPromoClicked(data: MenuPromoData)
        fun onPromoViewed(data: MenuPromoData)
    }
}
