/*
 * Builds row holders for invoice details data: each createViewHolder call makes an
 * InvoiceDetailsView, hands it the optional listener that later receives its button clicks, and
 * gives it the parent's full width with content height.
 */
package app.dine.invoicedetails

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsData

class InvoiceDetailsAdapter(
    private val interaction: InvoiceDetailsView.Listener? = null
) : CardWidthRenderer<ZDineInvoiceDetailsData>(ZDineInvoiceDetailsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDineInvoiceDetailsData> {
        val view = InvoiceDetailsView(
            parent.context,
            interaction = interaction
        ).apply {
            // Width matches the parent and height wraps content, so the row fills the list
            // horizontally.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        return DelegatingViewHolder(view, view)
    }
}
