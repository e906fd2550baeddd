/*
 * Shows the merged payment option rows in a RecyclerView and diffs each submitted list with
 * PaymentOptionItemDiffCallback. Each row subtype maps to a numeric view type, and each view type
 * maps to a holder factory. Each holder kind has a bind call that casts the row back to its
 * subtype and passes one module from eventsListener as its click target.
 */
package x9.a.h.paymentoptions.items

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payments.methods.PaymentOptionsModules
import x9.a.h.v.sectiondivider.SectionDividerViewHolder as DividerViewHolder
import payments.expandableoption.view.ExpandableOptionViewHolder
import app.sections.header.ImageHeaderViewHolder
import app.sections.paymentoption.OptionClickHandler
import x9.a.h.v.sectionfooter.SectionFooterViewHolder
import x9.a.h.v.textheader.OptionClickCallback

class PaymentOptionsAdapter(val eventsListener: PaymentOptionsModules) : ListAdapter<PaymentOptionItem, RecyclerView.ViewHolder>(PaymentOptionItemDiffCallback()) {

    /**
     * The when covers every subtype of the sealed type, so a new subtype fails to compile here.
     * onCreateViewHolder and onBindViewHolder must still be extended by hand.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is PaymentOptionItem.ImageHeaderItem -> 2
        is PaymentOptionItem.TextHeaderItem -> 1
        is PaymentOptionItem.PaymentOptionItemEntry -> 3
        is PaymentOptionItem.SectionFooterItem -> 4
        is PaymentOptionItem.SectionDividerItem -> 5
        is PaymentOptionItem.ExpandedPaymentOptionItem -> 6
    }

    /**
     * These numbers must match getItemViewType; any other number throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> OptionClickCallback.create(parent)
        2 -> ImageHeaderViewHolder.create(parent)
        3 -> OptionClickHandler.create(parent)
        4 -> SectionFooterViewHolder.create(parent)
        5 -> DividerViewHolder.create(parent)
        6 -> ExpandableOptionViewHolder.createViewHolder(parent)
        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only while each holder kind is created for its own view type alone. A
        // holder of an unlisted kind is left unbound, and the divider is bound without a module.
        when (holder) {
            is OptionClickCallback -> holder.bind((getItem(position) as PaymentOptionItem.TextHeaderItem).textHeader, eventsListener.bankModule)
            is OptionClickHandler -> holder.bind((getItem(position) as PaymentOptionItem.PaymentOptionItemEntry).paymentOption, eventsListener.cardsModule)
            is ImageHeaderViewHolder -> holder.bind((getItem(position) as PaymentOptionItem.ImageHeaderItem).imageHeader, eventsListener.topUpModule)
            is SectionFooterViewHolder -> holder.bind((getItem(position) as PaymentOptionItem.SectionFooterItem).sectionFooter, eventsListener.walletModule)
            is DividerViewHolder -> holder.bind((getItem(position) as PaymentOptionItem.SectionDividerItem).secionDivider)
            is ExpandableOptionViewHolder -> holder.bind((getItem(position) as PaymentOptionItem.ExpandedPaymentOptionItem).expandablePaymentOption, eventsListener.vpaModule)
        }
    }
}
