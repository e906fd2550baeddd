/*
 * Turns one SectionDataItem into the none-eligible row list: a divider, at most one payment row,
 * then another divider. The user fields are read on every buildItems call, so callers set them
 * first and call again to refresh the rows.
 */
package x9.a.h.u.noneeligible

import android.content.res.Resources

import common.core.payments.helpers.createExpandableOption

import x9.a.h.v.sectiondivider.SectionDivider as StaticDividerItem
import app.sections.paymentoption.PaymentOption as StaticPaymentOptionItem
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize

class NoneEligibleItemsBuilder(
  private val sectionData: SectionDataItem,
  private val resources: Resources
) {
  /**
   * These three are passed only to createExpandableOption, so they affect only link_wallet and
   * add_vpa rows.
   */
  var userName: String? = null
  var userId: String? = null
  var phone: String? = null

  fun buildItems() = mutableListOf<NoneEligibleItem>().apply {

    add(NoneEligibleItem.DividerItem(StaticDividerItem(0, DividerSize.THIN)))

    // With no payment method object the list is just the two dividers.
    sectionData.paymentMethodObject?.let { methodObject ->
      val action = sectionData.action
      when (action) {
        // Wallet linking and UPI ID entry are shown as expandable rows
        "link_wallet", "add_vpa" -> {
          add(
            NoneEligibleItem.ExpandadedPaymentOptionItem(
              createExpandableOption(methodObject, action, userName, userId, phone)
            )
          )
        }

        else -> {
          // A card type gets the right chevron glyph and any other type the down chevron; the
          // boolean after it is true only when status equals 1.
          add(
            NoneEligibleItem.PaymentOptionItem(StaticPaymentOptionItem(
              methodObject.id,
              methodObject.imageUrl,
              methodObject.displayText,
              methodObject.subtitle,
              methodObject.subtitleColor,
              methodObject.description,
              methodObject.descriptionColor,
              if (methodObject.type == "card") resources.getString(R.string.payments_icon_font_chevron_right_large)
              else resources.getString(R.string.payments_icon_font_chevron_down_large),
              methodObject.status == 1,
              PaymentOptionType.PAYMENT_METHOD_OBJECT,
              false,
              action,
              methodObject)
            )
          )
        }
      }
    }

    // Both dividers are DividerItem, so ids 0 and 1 stop areItemsTheSame from matching them to
    // each other.
    add(NoneEligibleItem.DividerItem(StaticDividerItem(1, DividerSize.THIN)))
  }
}
