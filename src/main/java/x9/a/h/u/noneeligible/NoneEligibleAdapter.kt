/*
 * Feeds a RecyclerView with the none-eligible rows. Each NoneEligibleItem subclass maps to a view
 * type, onCreateViewHolder builds the holder for that type, and onBindViewHolder binds the row
 * with the matching listener from the fragment's ClickListeners. ListAdapter, with
 * NoneEligibleDiffCallback, works out row changes whenever a new list is submitted.
 */
package x9.a.h.u.noneeligible

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import x9.a.h.v.sectiondivider.SectionDividerViewHolder as DividerViewHolder
import payments.expandableoption.view.ExpandableOptionViewHolder
import app.sections.paymentoption.OptionClickHandler
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment

class NoneEligibleAdapter(
  val listener: NoneEligibleFragment.ClickListeners
) : ListAdapter<NoneEligibleItem, RecyclerView.ViewHolder>(NoneEligibleDiffCallback()) {

  // View types: 1 = payment option, 2 = divider, 3 = expandable payment option
  override fun getItemViewType(position: Int): Int {
    val item = currentList[position]
    return when (item) {
      is NoneEligibleItem.PaymentOptionItem -> 1
      is NoneEligibleItem.DividerItem -> 2
      is NoneEligibleItem.ExpandadedPaymentOptionItem -> 3
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Dispatch is on the holder class. The cast to the item subclass holds only because
    // onCreateViewHolder built that holder from this row's view type, so changing one mapping
    // without the other makes the cast throw.
    when (holder) {
      is OptionClickHandler -> {
        val item = currentList[position] as NoneEligibleItem.PaymentOptionItem
        holder.bind(item.option, listener.itemClickListener)
      }
      is DividerViewHolder -> {
        val item = currentList[position] as NoneEligibleItem.DividerItem
        holder.bind(item.divider)
      }
      is ExpandableOptionViewHolder -> {
        val item = currentList[position] as NoneEligibleItem.ExpandadedPaymentOptionItem
        holder.bind(item.expandablePaymentOption, listener.optionClickListener)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      1 -> OptionClickHandler.create(parent)
      2 -> DividerViewHolder.create(parent)
      3 -> ExpandableOptionViewHolder.createViewHolder(parent)
      else -> throw ClassCastException("Unknown viewType $viewType")
    }
}
