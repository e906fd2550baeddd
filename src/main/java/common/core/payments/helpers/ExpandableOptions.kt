package common.core.payments.helpers

import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

/**
 * The expandable row of a payment method that is linked by typing: "link_wallet" asks for the
 * wallet's phone number (prefilled with [phone], behind the country's [isdCode] and [countryFlag]),
 * "add_vpa" for a UPI id. The texts come from the method's linking data.
 */
fun createExpandableOption(
    methodObject: Subtype,
    action: String?,
    isdCode: String?,
    countryFlag: String?,
    phone: String?
): ExpandablePaymentOption {
    val wallet = methodObject.walletLinkingData
    val vpa = methodObject.velsaRenLinkingData
    val isWallet = action == "link_wallet"
    return ExpandablePaymentOption(
        id = methodObject.id ?: 0L,
        submitText = if (isWallet) wallet?.submitText else vpa?.submitText,
        expandableDescription = if (isWallet) wallet?.description else vpa?.description,
        expandableSubtitle = if (isWallet) wallet?.subtitle else null,
        regex = if (isWallet) wallet?.regex else vpa?.regex,
        descriptionImage = if (isWallet) null else vpa?.descriptionImage,
        errorMessage = if (isWallet) wallet?.errorMesssage else vpa?.errorMessage,
        countryFlag = countryFlag,
        countryCode = isdCode,
        action = action,
        status = methodObject.status == 1,
        imageUrl = methodObject.imageUrl,
        title = methodObject.displayText,
        type = methodObject.type,
        paymentCategory = methodObject.paymentCategory,
        showCountryFlag = isWallet,
        inputText = if (isWallet) phone else null,
        inputHint = if (isWallet) wallet?.inputHint else vpa?.inputHint,
        parentDescription = methodObject.description,
        parentDescriptionColor = methodObject.descriptionColor,
        parentSubtitle = methodObject.subtitle,
        parentSubtitleColor = methodObject.subtitleColor
    )
}

/** Puts [newItem] in [oldItem]'s place in [list]; a list without [oldItem] stays as it is. */
fun <T> replaceItem(list: MutableList<T>, oldItem: T, newItem: T) {
    val index = list.indexOf(oldItem)
    if (index >= 0) list[index] = newItem
}
