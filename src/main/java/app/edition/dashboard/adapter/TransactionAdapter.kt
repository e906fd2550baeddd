/*
 * Binds EditionTransactionModel rows. The holder keeps the model, the image is shown only when its
 * url has text, and the title, subtitle and description are set from the model's text data. The
 * enabled flag is fixed per adapter and passed to every holder it creates.
 */
package app.edition.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import edition.dashboard.viewholder.TransactionViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class TransactionAdapter(val interaction: TransactionViewHolder.TransactionInteraction, val enabled : Boolean = false) : BaseScaleRenderer<EditionTransactionModel, TransactionViewHolder>(EditionTransactionModel::class.java) {

    override fun bindView(data: EditionTransactionModel, holder: TransactionViewHolder?) {
        super.bindView(data, holder)
        holder ?: return
        // Keeps the holder pointing at the model of the row it currently shows.
        holder.transaction = data
        // Visibility is set in both branches because a reused holder may still show the previous
        // row's image. A null imageData or a blank url hides the view.
        if (data.imageData?.url.isNullOrBlank()) {
            holder.imageView.visibility = View.GONE
        } else {
            holder.imageView.visibility = View.VISIBLE
            holder.imageView.setImageDataDefault(data.imageData)
        }
        holder.titleView.setZTextDataDefault(ZTextData.create(13, data.titleData))
        holder.subtitleView.setZTextDataDefault(ZTextData.create(13, data.subTitleData))
        holder.descriptionView.setZTextDataDefault(ZTextData.create(13, data.descriptionData))
    }

    override fun createViewHolder(parent: ViewGroup): TransactionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_transaction, parent, false)
        return TransactionViewHolder(view, interaction, enabled)
    }
}
