/*
 * Turns payment-section response data into the flat list of row items that a payment options
 * RecyclerView shows, and edits that list afterwards. addSectionItems appends one row for each
 * non-null field of each SectionDataItem. The add helpers append dividers, footer text and
 * fallback headers into an ArrayList that the caller owns. markWalletsRefreshing and
 * updateWalletBalances work on a shallow copy, swap wallet rows for rebuilt ones and return the
 * copy, while removeSection deletes a divider-bounded block in place. The page type fixes the
 * default right icon, and upiId, walletId and linkedVpa must be set before addSectionItems runs if
 * expandable link rows are to carry them.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.app.Application
import common.core.payments.helpers.createExpandableOption
import common.core.payments.helpers.replaceItem
import x9.a.h.v.sectiondivider.SectionDivider as DividerItem
import app.sections.header.ImageHeader as ImageHeaderData
import app.sections.paymentoption.PaymentOption as PaymentOptionItem
import x9.a.h.v.sectionfooter.SectionFooter as SectionFooterData2
import x9.a.h.v.textheader.TextHeader as OptionItem
import app.util3.PaymentMethodSets
import x9.a.h.paymentoptions.items.PaymentOptionItem as PaymentOptionsListItem
import x9.a.h.paymentoptions.items.PaymentOptionItem.ExpandedPaymentOptionItem
import x9.a.h.paymentoptions.items.PaymentOptionItem.ImageHeaderItem
import x9.a.h.paymentoptions.items.PaymentOptionItem.PaymentOptionItemEntry
import x9.a.h.paymentoptions.items.PaymentOptionItem.SectionDividerItem
import x9.a.h.paymentoptions.items.PaymentOptionItem.SectionFooterItem
import x9.a.h.paymentoptions.items.PaymentOptionItem.TextHeaderItem
import app.vsc.CardVscRegistry as VscManager
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.ZWalletWrapper

/**
 * pageType is read by rightIcon and by several per-type icon rules, and application is used only
 * for string resources and for the syncEnrollment call.
 */
class PaymentOptionsListCurator(
    private val pageType: PaymentOptionsPageTypes,
    val application: Application
) {
    /**
     * These three values are read at the moment addSectionItems builds a row for a link_wallet or
     * add_vpa action, so they must be assigned before that call; a null value is passed on as is.
     */
    var upiId: String? = null
    var walletId: String? = null
    var linkedVpa: String? = null
    /**
     * One registry serves the whole curator; for each eligible card, syncEnrollment runs on it
     * before isCardEnrolled is asked about that same card.
     */
    val vscManager = VscManager()
    /**
     * Resolved from string resources once, on first access; the when covers both page types, so
     * SELECT yields the vertical three-dot icon string and MANAGE the large chevron-right string.
     */
    val rightIcon: String by lazy {
        when (pageType) {
            PaymentOptionsPageTypes.SELECT -> application.resources.getString(R.string.payments_icon_font_3_dot_vertical)
            PaymentOptionsPageTypes.MANAGE -> application.resources.getString(R.string.payments_icon_font_chevron_right_large)
        }
    }

    // add section items into UI
    fun addSectionItems(paymentOptions: ArrayList<PaymentOptionsListItem>, sectionItems: List<SectionDataItem>) {
        // Each SectionDataItem is checked field by field in a fixed order (payment method object,
        // card, bank, wallet, upi, velsaRen, bank transfer, pay on delivery), and every non-null
        // field appends its own row, so one item with two fields filled yields two rows. Rows go
        // onto the end of paymentOptions, and nothing is cleared first.
        sectionItems.forEach { sectionDataItem ->

            sectionDataItem.paymentMethodObject?.let { pmo ->
                if (sectionDataItem.action == "link_wallet" || sectionDataItem.action == "add_vpa") {
                    paymentOptions.add(
                        ExpandedPaymentOptionItem(
                            createExpandableOption(
                                pmo,
                                sectionDataItem.action,
                                walletId,
                                upiId,
                                linkedVpa
                            )
                        )
                    )
                } else {
                    // Plain rows share one pattern: enabled is true only when status equals 1, the
                    // boolean after the option type starts false, and the source object is kept as
                    // optionObject so later methods can cast it back.
                    paymentOptions.add(
                        PaymentOptionItemEntry(
                            PaymentOptionItem(
                                pmo.id,
                                pmo.imageUrl,
                                pmo.displayText,
                                pmo.subtitle,
                                pmo.subtitleColor,
                                pmo.description,
                                pmo.descriptionColor,
                                when {
                                    // An option with velsaRen linking data or wallet linking data
                                    // takes the chevron-down icon, and this check is tried before
                                    // the page-type branch below.
                                    pmo.velsaRenLinkingData != null || pmo.walletLinkingData != null -> application.resources.getString(
                                        R.string.payments_icon_font_chevron_down_large
                                    )
                                    // On the manage page, a type not in
                                    // PaymentMethodSets.supportedMethods gets the chevron-right icon.
                                    // Every other case below gets the same icon.
                                    pageType == PaymentOptionsPageTypes.MANAGE && !PaymentMethodSets.supportedMethods.contains(
                                        pmo.type
                                    ) -> application.resources.getString(
                                        R.string.payments_icon_font_chevron_right_large
                                    )
                                    else -> application.resources.getString(
                                        R.string.payments_icon_font_chevron_right_large
                                    )
                                },
                                pmo.status == 1,
                                PaymentOptionType.PAYMENT_METHOD_OBJECT,
                                false,
                                sectionDataItem.action,
                                pmo
                            )
                        )
                    )
                }
            }

            sectionDataItem.card?.let { card ->
                if (card.isVSCEligible) {
                    // The sync happens before the enrollment lookups for subtitle2 and
                    // subtitle2Colour below; cards that are not eligible skip both the sync and
                    // the lookups.
                    vscManager.syncEnrollment(application, card)
                }
                PaymentOptionItem(
                    card.cardId.toLong(),
                    card.imageUrl,
                    card.cardName,
                    card.subtitle,
                    card.subtitleColor,
                    card.description,
                    card.descriptionColor,
                    rightIcon,
                    card.status == 1,
                    PaymentOptionType.CARD,
                    false,
                    sectionDataItem.action,
                    card,
                    subtitle2 = if (card.isVSCEligible) {
                        // Enrolled cards show the enrolled text and other eligible cards show the
                        // eligible text; a null vscInfo or a missing data block gives null, as
                        // does a card that is not eligible.
                        if (vscManager.isCardEnrolled(card.cardId)) {
                            card.vscInfo?.vscEnrolledData?.text
                        } else {
                            card.vscInfo?.vscEligibleData?.text
                        }
                    } else {
                        null
                    },
                    subtitle2Colour = if (card.isVSCEligible) {
                        // Mirrors the subtitle2 choice and takes the colour from the enrolled or
                        // the eligible block.
                        if (vscManager.isCardEnrolled(card.cardId)) {
                            card.vscInfo?.vscEnrolledData?.color
                        } else {
                            card.vscInfo?.vscEligibleData?.color
                        }
                    } else {
                        null
                    }
                ).run {
                    paymentOptions.add(PaymentOptionItemEntry(this))
                }
            }
            sectionDataItem.bank?.let { bank ->
                PaymentOptionItem(
                    bank.id.toLong(),
                    bank.imageUrl,
                    bank.name,
                    bank.subtitle,
                    bank.subtitleColor,
                    bank.description,
                    bank.descriptionColor,
                    rightIcon,
                    bank.status == 1,
                    PaymentOptionType.BANK,
                    false,
                    sectionDataItem.action,
                    bank
                ).run {
                    paymentOptions.add(PaymentOptionItemEntry(this))
                }
            }
            sectionDataItem.wallet?.let { wallet ->
                PaymentOptionItem(
                    wallet.wallet_id.toLong(),
                    wallet.walletImage,
                    wallet.displayTextWithBalance,
                    wallet.subtitle,
                    wallet.subtitleColor,
                    wallet.description,
                    wallet.descriptionColor,
                    when {
                        // Example: a wallet of type "self" always gets chevron-right; on MANAGE, a
                        // wallet listed in PaymentMethodSets.walletMethods with rechargeAvailable
                        // 0 gets no icon; the same wallet on SELECT falls through to rightIcon,
                        // the three-dot string.
                        wallet.type == "self" -> application.resources.getString(R.string.payments_icon_font_chevron_right_large)
                        pageType == PaymentOptionsPageTypes.MANAGE && wallet.rechargeAvailable == 0 && PaymentMethodSets.walletMethods.contains(
                            wallet.type
                        ) -> null
                        else -> rightIcon
                    },
                    wallet.status == 1,
                    PaymentOptionType.WALLET,
                    false,
                    sectionDataItem.action,
                    wallet
                ).run {
                    paymentOptions.add(PaymentOptionItemEntry(this))
                }
            }
            sectionDataItem.upi?.let { zUpi ->
                PaymentOptionItem(
                    zUpi.upiId.toLong(),
                    zUpi.imageUrl,
                    zUpi.displayName ?: "",
                    zUpi.subtitle,
                    zUpi.subtitleColor,
                    zUpi.description,
                    zUpi.descriptionColor,
                    if (pageType == PaymentOptionsPageTypes.MANAGE) null else rightIcon,
                    zUpi.status == 1,
                    PaymentOptionType.UPI,
                    false,
                    sectionDataItem.action,
                    zUpi
                ).run {
                    paymentOptions.add(PaymentOptionItemEntry(this))
                }
            }
            sectionDataItem.velsaRen?.let { zUpi ->
                PaymentOptionItem(
                    zUpi.vpaID.toLong(),
                    zUpi.imageUrl ?: "",
                    zUpi.name ?: "",
                    zUpi.subtitle,
                    zUpi.subtitleColor,
                    zUpi.description,
                    zUpi.descriptionColor,
                    rightIcon,
                    zUpi.status == 1,
                    PaymentOptionType.UPI_COLLECT,
                    false,
                    sectionDataItem.action,
                    zUpi
                ).run {
                    paymentOptions.add(PaymentOptionItemEntry(this))
                }
            }

            sectionDataItem.bankTransfer?.let { bankTransferZ ->
                PaymentOptionItem(
                    bankTransferZ.id.toLong(),
                    bankTransferZ.imageUrl,
                    bankTransferZ.name,
                    bankTransferZ.subtitle,
                    bankTransferZ.subtitleColor,
                    bankTransferZ.description,
                    bankTransferZ.descriptionColor,
                    rightIcon,
                    bankTransferZ.status == 1,
                    PaymentOptionType.BANK_TRANSFER,
                    false,
                    sectionDataItem.action,
                    bankTransferZ
                ).run {
                    paymentOptions.add(PaymentOptionItemEntry(this))
                }
            }

            sectionDataItem.payOnDelivery?.let { payOnDelivery ->
                PaymentOptionItem(
                    payOnDelivery.id.toLong(),
                    payOnDelivery.imageUrl,
                    payOnDelivery.displayName,
                    payOnDelivery.subtitle,
                    payOnDelivery.subtitleColor,
                    payOnDelivery.description,
                    payOnDelivery.descriptionColor,
                    rightIcon,
                    payOnDelivery.status?.let {
                        it == 1
                    } ?: false,
                    PaymentOptionType.PAY_ON_DELIVERY,
                    false,
                    sectionDataItem.action,
                    payOnDelivery
                ).run {
                    paymentOptions.add(PaymentOptionItemEntry(this))
                }
            }
        }
    }

    /**
     * The divider carries the id that removeSection later searches for, so a section's divider id
     * marks where that section starts.
     */
    fun addThinDivider(options: ArrayList<PaymentOptionsListItem>, id: Long) {
        options.add(
            SectionDividerItem(
                DividerItem(
                    id,
                    DividerSize.THIN
                )
            )
        )
    }

    /**
     * Appends a SectionFooterItem, and only for text with at least one non-whitespace character;
     * null, empty or blank text adds nothing.
     */
    fun addHeader(options: ArrayList<PaymentOptionsListItem>, id: Long, text: String?) {
        if (text?.isNotBlank() == true)
            options.add(
                SectionFooterItem(
                    SectionFooterData2(
                        id,
                        text
                    )
                )
            )
    }

    fun addFallbackItem(
        fallbackItems: ArrayList<PaymentOptionsListItem>,
        id: Long,
        text: String?,
        subtext: String?,
        imageUrl: String?,
        subTextBackgroundColor: String? = null
    ) {
        // With no image URL (null or empty), a text row is added, and only when text is non-null.
        // With an image URL, an image row is added and text is not used. For example, a null
        // imageUrl with null text adds nothing.
        when {
            imageUrl.isNullOrEmpty() -> {
                if(text != null) {
                    fallbackItems.add(
                        TextHeaderItem(
                            OptionItem(
                                id,
                                text,
                                subtext,
                                subTextBackgroundColor
                            )
                        )
                    )
                }
            }
            else -> {
                fallbackItems.add(
                    ImageHeaderItem(
                        ImageHeaderData(
                            id,
                            imageUrl,
                            subtext,
                            subTextBackgroundColor
                        )
                    )
                )
            }
        }

    }

    fun markWalletsRefreshing(
        paymentOptions: List<PaymentOptionsListItem>,
        markRefreshing: Boolean
    ): List<PaymentOptionsListItem> {
        // toMutableList makes a new list holding the same item objects, so the caller's list keeps
        // its size and order, and only matching rows are swapped in the copy.
        val paymentOptionsCopy = paymentOptions.toMutableList()
        paymentOptionsCopy.forEach { item ->
            if (item is PaymentOptionItemEntry && item.paymentOption.optionType == PaymentOptionType.WALLET && (item.paymentOption.optionObject as ZWallet).refreshWallet == 1 && (item.paymentOption.optionObject as ZWallet).status == 1) {
                replaceItem(
                    paymentOptionsCopy,
                    item,
                    PaymentOptionItemEntry(
                        with(item.paymentOption) {
                            // Every field is copied except two: enabled becomes !markRefreshing,
                            // and the boolean after the option type becomes markRefreshing.
                            // Example: markRefreshing true gives enabled false with the flag true,
                            // and a later call with false gives enabled true with the flag false.
                            PaymentOptionItem(
                                this.id,
                                this.imageUrl,
                                this.title,
                                this.subtitle,
                                this.subtitleColour,
                                this.description,
                                this.descriptionColour,
                                this.rightIcon,
                                !markRefreshing,
                                this.optionType,
                                markRefreshing,
                                this.action,
                                this.optionObject,
                                this.subtitle2,
                                this.subtitle2Colour
                            )
                        }
                    )
                )
            }
        }
        return paymentOptionsCopy
    }

    fun updateWalletBalances(
        paymentOptions: List<PaymentOptionsListItem>,
        walletContainer: ZWalletWrapper.Container?
    ): List<PaymentOptionsListItem> {
        val paymentOptionsCopy = paymentOptions.toMutableList()
        // A null container skips all work, and the method returns an unchanged copy.
        walletContainer?.run {
            val walletList =
                this.walletWrapper.walletContainers.map { container -> container.wallet }
            paymentOptionsCopy.forEach { item ->
                if (item is PaymentOptionItemEntry && item.paymentOption.optionType == PaymentOptionType.WALLET && (item.paymentOption.optionObject as ZWallet).refreshWallet == 1 && (item.paymentOption.optionObject as ZWallet).status == 1) {
                    // Each refreshed wallet whose wallet_id, converted to Long, equals the row id
                    // is applied to that row.
                    walletList.forEach { wallet ->
                        if (wallet.wallet_id.toLong() == item.paymentOption.id) {
                            // balance and displayTextWithBalance are written onto the ZWallet
                            // object itself, which the caller's original list also references, so
                            // the new values show there too.
                            with(item.paymentOption.optionObject as ZWallet) {
                                this.balance = wallet.balance
                                this.displayTextWithBalance =
                                    wallet.displayTextWithBalance

                                // The rebuilt row takes its title from the updated
                                // displayTextWithBalance, keeps the old right icon and action,
                                // derives enabled again from status, and sets the boolean after
                                // the option type back to false, reversing markWalletsRefreshing
                                // with true for that row.
                                replaceItem(
                                    paymentOptionsCopy,
                                    item,
                                    PaymentOptionItemEntry(
                                        PaymentOptionItem(
                                            this.wallet_id.toLong(),
                                            this.walletImage,
                                            this.displayTextWithBalance,
                                            this.subtitle,
                                            this.subtitleColor,
                                            this.description,
                                            this.descriptionColor,
                                            item.paymentOption.rightIcon,
                                            this.status == 1,
                                            PaymentOptionType.WALLET,
                                            false,
                                            item.paymentOption.action,
                                            this
                                        )
                                    )
                                )
                            }

                        }
                    }

                }
            }
        }
        return paymentOptionsCopy

    }

    // removes the divider with the given id and all items up to the next divider;
    // returns the index of the last item visited
    fun removeSection(paymentOptions: MutableList<PaymentOptionsListItem>, id: Long): Long {
        // pos starts at -1, and that value is returned for an empty list.
        var pos: Long = -1
        val itemsToRemoveList = ArrayList<PaymentOptionsListItem>()
        // Items are only collected during the loop and removed afterwards, because removing from
        // paymentOptions while its iterator runs would throw ConcurrentModificationException.
        val paymentItemsIterator = paymentOptions.iterator()
        while (paymentItemsIterator.hasNext()) {
            val item = paymentItemsIterator.next()
            // indexOf compares with equals and returns the first equal element. pos is updated
            // only in this outer loop, so on a match it holds the matched divider's index, and
            // with no match it holds the index of the last item.
            pos = paymentOptions.indexOf(item).toLong()
            if (item is SectionDividerItem) {
                if (item.id == id) {
                    itemsToRemoveList.add(item)
                    // The inner loop shares the same iterator and collects the items after the
                    // divider, stopping at the next divider (which is kept) or at the end of the
                    // list. Example: for [D1, a, b, D2, c] with D1's id, it removes D1, a and b
                    // and returns 0.
                    while (paymentItemsIterator.hasNext()) {
                        val allItem = paymentItemsIterator.next()
                        if (allItem is SectionDividerItem) break
                        itemsToRemoveList.add(allItem)
                    }
                    break
                }
            }
        }
        // removeAll drops every element equal to a collected item, wherever it sits in the list.
        paymentOptions.removeAll(itemsToRemoveList)
        return pos
    }
}
