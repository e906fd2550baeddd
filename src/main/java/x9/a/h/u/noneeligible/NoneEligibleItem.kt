/*
 * Models the rows of the none-eligible list as a sealed class, so the when in getItemViewType must
 * cover every subclass; each row takes its id from the object it wraps.
 */
package x9.a.h.u.noneeligible

import x9.a.h.v.sectiondivider.SectionDivider as StaticDividerItem
import app.sections.paymentoption.PaymentOption as StaticPaymentOptionItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

sealed class NoneEligibleItem {

  abstract val id: Long

  data class PaymentOptionItem(val option: StaticPaymentOptionItem) : NoneEligibleItem() {
    override val id = option.id
  }

  data class DividerItem(val divider: StaticDividerItem) : NoneEligibleItem() {
    override val id = divider.id
  }

  data class ExpandadedPaymentOptionItem(
    val expandablePaymentOption: ExpandablePaymentOption
  ) : NoneEligibleItem() {

    override val id = expandablePaymentOption.id
  }
}
