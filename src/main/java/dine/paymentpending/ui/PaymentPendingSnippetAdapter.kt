/*
 * Builds the list rows that show ZDinePaymentPendingSnippetData. Each createViewHolder call makes
 * a new PaymentPendingView, sizes it to the parent's width and its own content height, and wraps
 * it in a DelegatingViewHolder. Every view gets the same optional interaction, so clicks from any
 * row go to one listener.
 */
package dine.paymentpending.ui

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippetData

class PaymentPendingSnippetAdapter
constructor(private val interaction: PaymentPendingView.PaymentPendingInteraction? = null) :
    CardWidthRenderer<ZDinePaymentPendingSnippetData>(ZDinePaymentPendingSnippetData::class.java) {

    // A new view is made for each holder. Its data arrives later through the view's setData, not
    // here.
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDinePaymentPendingSnippetData> {
        val view = PaymentPendingView(parent.context, null, 0, interaction)
        // Width follows the parent and height follows the content, so the card spans the list and
        // grows with its text and items.
        view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        return DelegatingViewHolder(view)
    }
}
