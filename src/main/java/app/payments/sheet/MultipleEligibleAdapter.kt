/*
 * Feeds a RecyclerView with a mixed list of payment options, dividers, text headers and expanded
 * payment options. Lists arrive through ListAdapter.submitList and are diffed by
 * MultipleEligibleDiffCallback. getItemViewType maps each item class to a number, and
 * onCreateViewHolder turns that number into a holder. onBindViewHolder picks its branch by holder
 * type and casts the item at the same position back to the matching subclass. Click listeners come
 * from the fragment callbacks given at construction.
 */
package app.payments.sheet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import x9.a.h.v.sectiondivider.SectionDividerViewHolder as DividerViewHolder
import payments.expandableoption.view.ExpandableOptionViewHolder
import app.sections.paymentoption.OptionClickHandler
import x9.a.h.v.textheader.OptionClickCallback
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment

class MultipleEligibleAdapter(private val listener: MultipleEligibleFragment.Callbacks) :
      ListAdapter<MultipleEligibleItem, RecyclerView.ViewHolder>(MultipleEligibleDiffCallback()) {

    // View types: 1 payment option, 2 divider, 3 text header, 4 expanded payment option
    override fun getItemViewType(position: Int): Int {
        // The when covers every subclass of the sealed class, so adding a subclass without giving
        // it a number here fails to compile.
        return when (getItem(position)) {
            is MultipleEligibleItem.PaymentOptionItem -> 1

            is MultipleEligibleItem.DividerItem -> 2
            is MultipleEligibleItem.TextHeaderItem -> 3

            is MultipleEligibleItem.ExpandedPaymentOptionItem -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by holder class, not item class, so each cast below holds only
        // while the holder built for a view type stays paired with the item class that got that
        // number.
        when (holder) {

            is OptionClickHandler -> {
                val paymentOption = getItem(position) as MultipleEligibleItem.PaymentOptionItem
                // The click listener is fetched from the callbacks on every bind rather than
                // stored in the adapter.
                holder.bind(paymentOption.option, listener.getItemClickListener())

            }
            is DividerViewHolder -> {
                val divider = getItem(position) as MultipleEligibleItem.DividerItem
                holder.bind(divider.divider)
            }
            is OptionClickCallback -> {
                val textHeader = getItem(position) as MultipleEligibleItem.TextHeaderItem
                // Text headers are bound with no click callback.
                holder.bind(textHeader.textHeader, null)
            }
            is ExpandableOptionViewHolder -> {
                val expandedItem = getItem(position) as MultipleEligibleItem.ExpandedPaymentOptionItem
                holder.bind(expandedItem.expandablePaymentOption, listener.getExpandedOptionListener())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These numbers must match getItemViewType; any other value throws.
        return when (viewType) {
            1 -> OptionClickHandler.create(parent)
            2 -> DividerViewHolder.create(parent)
            3 -> OptionClickCallback.create(parent)
            4 -> ExpandableOptionViewHolder.createViewHolder(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    }

}
