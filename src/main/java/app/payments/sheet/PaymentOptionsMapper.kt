/*
 * Turns a list of payment sections into the flat list of rows a payment sheet shows. buildOptions
 * walks the sections in order. For each non-null section it may first add a promo header, then
 * adds one row for each payload the section carries. Header text and colours come from
 * bottomSheetData, with resource colours as fallback. Card rows consult vscHelper, which is synced
 * for eligible cards before their enrollment is read. selectedMethodId and selectedMethodName are
 * read only when building link_wallet and add_vpa rows, so they must be set before buildOptions is
 * called to affect those rows.
 */
package app.payments.sheet

import android.app.Application
import android.content.res.Resources
import android.text.TextUtils
import androidx.annotation.ColorInt
import common.core.payments.helpers.createExpandableOption
import app.vsc.CardVscRegistry as VscHelper
import app.ui.color.ColorParser
import x9.a.h.v.sectiondivider.SectionDivider as DividerItem
import x9.a.h.v.textheader.TextHeader as OptionItem
import app.sections.paymentoption.PaymentOption as PaymentOptionItem
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Both sections and bottomSheetData may be null, and sections may hold null entries; null entries
 * are skipped without adding anything.
 */
class PaymentOptionsMapper(
    private val sections: List<SectionDataItem?>?,
    private val bottomSheetData: BottomSheetData?,
    private val application: Application
) {
    /**
     * Cached once from the application and used for header fallback colours and the chevron
     * icon-font strings on every row.
     */
    private val resources: Resources = application.resources

    /**
     * A single helper instance serves every card row across all buildOptions calls on this mapper.
     */
    private val vscHelper = VscHelper()

    /**
     * Passed by value into createExpandableOption at build time, so changing it after buildOptions
     * returns does not alter rows already built.
     */
    var selectedMethodName: String? = null
    var selectedMethodId: String? = null

    /**
     * Builds a new list on each call. When sections is null or empty the result is empty, with not
     * even the leading divider.
     */
    fun buildOptions(): List<MultipleEligibleItem> {
        val updatedList: MutableList<MultipleEligibleItem> = mutableListOf()
        if (!sections.isNullOrEmpty()) {
            // Each promo header (eligible / ineligible) is shown only once
            var isPromoEligibleBool = false
            // Both flags are local to this call, so calling buildOptions again can emit each
            // header again.
            var isPromoInEligibleBool = false

            // Always the first row whenever sections is non-empty, even if every entry in it turns
            // out to be null.
            updatedList.add(MultipleEligibleItem.DividerItem(DividerItem(0L, DividerSize.THIN)))
            sections.forEach { sectionDataItem: SectionDataItem? ->
                sectionDataItem?.let { item: SectionDataItem ->

                    val isPromoEligible = item.isPromoEligible?.takeIf {
                        // Holds the section itself when its promo flag string is non-empty,
                        // otherwise null; a null or empty flag means neither header is considered
                        // for this section.
                        TextUtils.isEmpty(item.isPromoEligible).not()
                    }?.let { item }

                    isPromoEligible?.takeIf {
                        // Only "1" and "0" match. Any other non-empty value adds no header.
                        // Example: flags "1", "1", "0", "1" across four sections give the eligible
                        // header above the first section's rows and the ineligible header above
                        // the third's, and nothing else.
                        it.isPromoEligible == "1" && isPromoEligibleBool.not()
                    }?.let {
                        // Falls back to an empty string when bottomSheetData or its subtext is
                        // null, so the header row is still added.
                        val text = bottomSheetData?.promoEligibleSubtext ?: ""
                        val textAppearance =
                            R.style.PaymentsTextAppearance_Payments_Medium_AllCaps_EightSp

                        // A null or empty colour string uses the blue resource; any other string
                        // goes through ColorParser.parseColorSafe.
                        @ColorInt val color =
                            if (TextUtils.isEmpty(bottomSheetData?.promoEligibleSubtextColor)) {
                                resources.getColor(R.color.payments_blue_500)
                            } else {
                                ColorParser.parseColorSafe(
                                    bottomSheetData?.promoEligibleSubtextColor
                                )
                            }
                        // Added before this section's payment rows, so the header sits directly
                        // above the first matching section.
                        updatedList.add(MultipleEligibleItem.TextHeaderItem(OptionItem(
                            0L, text, null, null, textAppearance, color, true)))
                        // Set only after the header is added, so later sections flagged "1" skip
                        // this block.
                        isPromoEligibleBool = true
                    }
                    isPromoEligible?.takeIf { it.isPromoEligible == "0" && isPromoInEligibleBool.not() }?.let {
                        val text = bottomSheetData?.promoInEligibleSubtext ?: ""
                        val textAppearance =
                            R.style.PaymentsTextAppearance_Payments_Medium_AllCaps_EightSp

                        // Mirrors the eligible case but reads promoEnEligibleSubtextColor and
                        // falls back to the red resource.
                        @ColorInt val color =
                            if (TextUtils.isEmpty(bottomSheetData?.promoEnEligibleSubtextColor)) {
                                resources.getColor(R.color.payments_red_500)
                            } else {
                                ColorParser.parseColorSafe(
                                    bottomSheetData?.promoEnEligibleSubtextColor
                                )
                            }
                        updatedList.add(MultipleEligibleItem.TextHeaderItem(OptionItem(
                            0L, text, null, null, textAppearance, color, true)))
                        isPromoInEligibleBool = true
                    }

                    // One section may carry several payloads: a card, bank, wallet, upi,
                    // velsaRen, bankTransfer, payOnDelivery or paymentMethodObject. Each one
                    // present adds its own row, in this fixed order.
                    item.card?.let { card: ZCard ->
                        if (card.isVSCEligible) {
                            // Runs before the isCardEnrolled queries below for the same card, and
                            // is skipped entirely for cards that are not VSC-eligible.
                            vscHelper.syncEnrollment(application,card)
                        }
                        // status == 1 becomes the row's boolean status, and any other value,
                        // including 0, gives false; refreshingLoader starts false. The same
                        // pattern holds for every row below.
                        updatedList.add(
                            MultipleEligibleItem.PaymentOptionItem(PaymentOptionItem(card.cardId.toLong(),
                                card.imageUrl,
                                card.cardName,
                                card.subtitle,
                                card.subtitleColor,
                                card.description,
                                card.descriptionColor,
                                resources.getString(R.string.payments_icon_font_chevron_right_large),
                                card.status == 1,
                                PaymentOptionType.CARD,
                                false,
                                action = item.action, optionObject = card,
                                subtitle2 = if(card.isVSCEligible) {
                                    // The second subtitle is the enrolled text when the card is
                                    // eligible and enrolled, and the eligible text when it is
                                    // eligible but not enrolled. It is null for ineligible cards
                                    // or when vscInfo or the chosen data is missing.
                                    if(vscHelper.isCardEnrolled(card.cardId)) {
                                        card.vscInfo?.vscEnrolledData?.text
                                    } else {
                                        card.vscInfo?.vscEligibleData?.text
                                    }
                                } else {
                                    null
                                },
                                subtitle2Colour = if(card.isVSCEligible) {
                                    // The colour repeats the same two-way choice, drawing on the
                                    // same data object as the text.
                                    if(vscHelper.isCardEnrolled(card.cardId)) {
                                        card.vscInfo?.vscEnrolledData?.color
                                    } else {
                                        card.vscInfo?.vscEligibleData?.color
                                    }
                                } else {
                                    null
                                })))
                    }

                    // Same row shape as the card row, but with no second subtitle and typed BANK.
                    item.bank?.let { bank: ZBank ->
                        updatedList.add(
                            MultipleEligibleItem.PaymentOptionItem(
                                PaymentOptionItem(bank.id.toLong(),
                                    bank.imageUrl,
                                    bank.name,
                                    bank.subtitle,
                                    bank.subtitleColor,
                                    bank.description,
                                    bank.descriptionColor,
                                    resources.getString(R.string.payments_icon_font_chevron_right_large),
                                    bank.status == 1,
                                    PaymentOptionType.BANK,
                                    false,
                                    action = item.action, optionObject = bank)
                            ))
                    }

                    // The title uses displayTextWithBalance rather than a plain name.
                    item.wallet?.let { wallet: ZWallet ->
                        updatedList.add(
                            MultipleEligibleItem.PaymentOptionItem(
                                PaymentOptionItem(wallet.wallet_id.toLong(),
                                    wallet.walletImage,
                                    wallet.displayTextWithBalance,
                                    wallet.subtitle,
                                    wallet.subtitleColor,
                                    wallet.description,
                                    wallet.descriptionColor,
                                    resources.getString(R.string.payments_icon_font_chevron_right_large),
                                    wallet.status == 1,
                                    PaymentOptionType.WALLET,
                                    false,
                                    action = item.action, optionObject = wallet)
                            ))
                    }

                    // A null displayName becomes an empty title.
                    item.upi?.let { upi: ZUpi ->
                        updatedList.add(
                            MultipleEligibleItem.PaymentOptionItem(
                                PaymentOptionItem(upi.upiId.toLong(),
                                    upi.imageUrl,
                                    upi.displayName ?: "",
                                    upi.subtitle,
                                    upi.subtitleColor,
                                    upi.description,
                                    upi.descriptionColor,
                                    resources.getString(R.string.payments_icon_font_chevron_right_large),
                                    upi.status == 1,
                                    PaymentOptionType.UPI,
                                    false,
                                    action = item.action, optionObject = upi)
                            ))
                    }

                    // A null imageUrl or name becomes an empty string; the row is typed
                    // UPI_COLLECT.
                    item.velsaRen?.let { velsaRen: ZUPICollect ->
                        updatedList.add(MultipleEligibleItem.PaymentOptionItem(PaymentOptionItem(velsaRen.vpaID.toLong(), velsaRen.imageUrl ?: "", velsaRen.name ?: "", velsaRen.subtitle, velsaRen.subtitleColor, velsaRen.description, velsaRen.descriptionColor, resources.getString(R.string.payments_icon_font_chevron_right_large), velsaRen.status == 1, PaymentOptionType.UPI_COLLECT, false, action = item.action, optionObject = velsaRen)))
                    }

                    // Uses the same ZBank type as item.bank but is tagged BANK_TRANSFER, so one
                    // section carrying both yields two distinct rows.
                    item.bankTransfer?.let { bankTransfer: ZBank ->
                        updatedList.add(MultipleEligibleItem.PaymentOptionItem(PaymentOptionItem(bankTransfer.id.toLong(), bankTransfer.imageUrl, bankTransfer.name, bankTransfer.subtitle, bankTransfer.subtitleColor, bankTransfer.description, bankTransfer.descriptionColor, resources.getString(R.string.payments_icon_font_chevron_right_large), bankTransfer.status == 1, PaymentOptionType.BANK_TRANSFER, false, action = item.action, optionObject = bankTransfer)))
                    }

                    // Typed PAY_ON_DELIVERY; the title comes from displayName with no fallback.
                    item.payOnDelivery?.let { payOnDelivery: ZPayOnDelivery ->
                        updatedList.add(MultipleEligibleItem.PaymentOptionItem(PaymentOptionItem(payOnDelivery.id.toLong(), payOnDelivery.imageUrl, payOnDelivery.displayName, payOnDelivery.subtitle, payOnDelivery.subtitleColor, payOnDelivery.description, payOnDelivery.descriptionColor, resources.getString(R.string.payments_icon_font_chevron_right_large), payOnDelivery.status == 1, PaymentOptionType.PAY_ON_DELIVERY, false, action = item.action, optionObject = payOnDelivery)))
                    }

                    // Unlike the other payloads, this one adds a thin divider before its row.
                    item.paymentMethodObject?.let { paymentObject: Subtype ->
                        updatedList.add(
                            MultipleEligibleItem.DividerItem(DividerItem(0L, DividerSize.THIN))
                        )
                        // A null action, or any value other than the two listed, falls to the
                        // plain-row branch.
                        when (item.action) {
                            "link_wallet", "add_vpa" -> {
                                // Receives the current selectedMethodId and selectedMethodName
                                // together with the section's action; the last argument is always
                                // null here.
                                val expandableItem: ExpandablePaymentOption = createExpandableOption(
                                    paymentObject,
                                    item.action,
                                    selectedMethodId,
                                    selectedMethodName,
                                    null
                                )
                                // Wrapped as ExpandedPaymentOptionItem rather than
                                // PaymentOptionItem, so these two actions produce a different row
                                // kind.
                                updatedList.add(MultipleEligibleItem.ExpandedPaymentOptionItem(expandableItem))
                            }
                            else -> updatedList.add(
                                MultipleEligibleItem.PaymentOptionItem(PaymentOptionItem(
                                    paymentObject.id.toLong(),
                                    paymentObject.imageUrl,
                                    paymentObject.displayText,
                                    paymentObject.subtitle,
                                    paymentObject.subtitleColor,
                                    paymentObject.description,
                                    paymentObject.descriptionColor,
                                    application.resources.getString(
                                        if (paymentObject.velsaRenLinkingData != null || paymentObject.walletLinkingData != null) {
                                            // The down chevron is chosen when either
                                            // velsaRenLinkingData or walletLinkingData is present;
                                            // only when both are null does the right chevron used
                                            // by every other row apply.
                                            R.string.payments_icon_font_chevron_down_large
                                        } else {
                                            R.string.payments_icon_font_chevron_right_large
                                        }
                                    ),
                                    status = paymentObject.status == 1,
                                    optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                                    refreshingLoader = false,
                                    action = item.action,
                                    optionObject = paymentObject)))
                        }
                    }
                }

            }
        }

        // Order is the leading divider, then for each section in turn any header followed by its
        // rows in fixed payload order: card, bank, wallet, upi, velsaRen, bankTransfer,
        // payOnDelivery, paymentMethodObject.
        return updatedList
    }
}
