/*
 * Row holder for a transaction: the constructor looks up its views and styles the row once, either
 * as a raised card with a white ripple background, rounded corners and a grey stroke, or as a flat
 * row with no background and zero elevation. Every click reports the stored transaction, possibly
 * null, to the interaction.
 */
package edition.dashboard.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setRippleBackground

class TransactionViewHolder(view: View, val interaction: TransactionInteraction, card: Boolean = false) : RecyclerView.ViewHolder(view) {

    val rootView = view
    val imageView = view.findViewById<ImageView>(R.id.iv_edition_transaction)
    val titleView = view.findViewById<ZTextView>(R.id.tv_edition_transaction_title)
    val subtitleView = view.findViewById<ZTextView>(R.id.tv_edition_transaction_subtitle)
    val descriptionView = view.findViewById<ZTextView>(R.id.tv_edition_transaction_description)

    /**
     * Nothing in this class sets this, and a click passes whatever it holds, which is null until
     * assigned.
     */
    var transaction: EditionTransactionModel? = null

    val cornerRadius = rootView.resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat()
    /**
     * Eight values give an x and a y radius for each of the four corners, all equal so every
     * corner rounds alike.
     */
    val cornerRadii = FloatArray(8) { cornerRadius }
    val strokeWidth = rootView.resources.getDimensionPixelSize(R.dimen.half_dp)
    val elevation = rootView.resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat()

    init {
        view.setOnClickListener {
            interaction.onTransactionClicked(transaction)
        }

        if (card) {
            rootView.setRippleBackground(
                androidx.core.content.ContextCompat.getColor(rootView.context, R.color.color_white),
                cornerRadii,
                androidx.core.content.ContextCompat.getColor(rootView.context, R.color.sushi_grey_100),
                androidx.core.content.ContextCompat.getColor(rootView.context, R.color.sushi_grey_200),
                strokeWidth
            )
            rootView.elevation = elevation
        } else {
            // Cleared so that no background set in the layout stays on flat rows.
            rootView.background = null
            rootView.elevation = rootView.resources.getDimensionPixelSize(R.dimen.dimen_0).toFloat()
        }
    }

    interface TransactionInteraction {
        fun onTransactionClicked(data: EditionTransactionModel?)
    }
}
