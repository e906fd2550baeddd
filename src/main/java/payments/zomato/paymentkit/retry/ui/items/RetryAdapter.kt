/*
 * Shows a list of RetryItem entries in a RecyclerView and diffs updates with
 * RetryItemDiffCallback. Each item subclass maps to a view-type constant, onCreateViewHolder
 * builds the matching holder from that constant, and onBindViewHolder binds by holder class,
 * passing the listener's item listener only to payment option rows.
 */
package payments.zomato.paymentkit.retry.ui.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retry.ui.items.RetryItem.DividerItem
import payments.zomato.paymentkit.retry.ui.items.RetryItem.PaymentOptionItem
import payments.zomato.paymentkit.retry.ui.items.RetryItem.TextHeaderItem
import app.sections.paymentoption.OptionClickHandler
import x9.a.h.v.sectiondivider.SectionDividerViewHolder
import x9.a.h.v.textheader.OptionClickCallback

class RetryAdapter(
    private val listener: RetryFragment.ItemListenerProvider
) : ListAdapter<RetryItem, RecyclerView.ViewHolder>(RetryItemDiffCallback()) {

    /**
     * The when is exhaustive over the sealed RetryItem, so a new subclass must get a constant here
     * before the code compiles.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is PaymentOptionItem -> {
                PAYMENT_OPTION
            }
            is DividerItem -> {
                DIVIDER
            }
            is TextHeaderItem -> {
                HEADER
            }
        }
    }

    /**
     * Dispatches on holder type and casts the item to the matching subclass, which relies on
     * getItemViewType and onCreateViewHolder pairing each item with that holder, or the cast
     * throws. Header rows are bound with a null second argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionClickHandler) {
            val paymentOptionItem = currentList[position] as PaymentOptionItem
            holder.bind(paymentOptionItem.option, listener.getItemListener())
        } else if (holder is SectionDividerViewHolder) {
            val dividerItem = currentList[position] as DividerItem
            holder.bind(dividerItem.divider)
        } else if (holder is OptionClickCallback) {
            val headerItem = currentList[position] as TextHeaderItem
            holder.bind(headerItem.textHeader, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PAYMENT_OPTION -> {
                OptionClickHandler.create(parent)
            }
            DIVIDER -> {
                SectionDividerViewHolder.create(parent)
            }
            HEADER -> {
                OptionClickCallback.create(parent)
            }
            else -> {
                // Reachable only if getItemViewType returns a value that has no branch here.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    companion object {
        private const val PAYMENT_OPTION = 1
        private const val DIVIDER = 2
        private const val HEADER = 3
    }

}
