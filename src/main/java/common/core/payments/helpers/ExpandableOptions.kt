package common.core.payments.helpers

import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

/**
 * Builds the expandable row for a payment method that is linked in place: "link_wallet" asks for
 * a mobile number (with the country code and flag), "add_vpa" for a UPI id. The input rules,
 * hint and error text come from the method's linking data; [inputText] pre-fills the field.
 */
fun createExpandableOption(
    methodObject: Subtype,
    action: String?,
    countryCode: String?,
    countryFlag: String?,
    inputText: String?
): ExpandablePaymentOption {
    val wallet = methodObject.walletLinkingData
    val vpa = methodObject.velsaRenLinkingData
    val isWallet = action == "link_wallet"
    return ExpandablePaymentOption(
        id = methodObject.id ?: 0L,
        expandableSubtitle = if (isWallet) wallet?.subtitle else null,
        regex = if (isWallet) wallet?.regex else vpa?.regex,
        descriptionImage = if (isWallet) null else vpa?.descriptionImage,
        errorMessage = if (isWallet) wallet?.errorMesssage else vpa?.errorMessage,
        countryFlag = if (isWallet) countryFlag else null,
        countryCode = if (isWallet) countryCode else null,
        action = action,
        inputDigits = if (isWallet) "0123456789" else null,
        status = methodObject.status == 1,
        imageUrl = methodObject.imageUrl,
        title = methodObject.displayText,
        type = methodObject.type,
        paymentCategory = methodObject.paymentCategory,
        showCountryFlag = isWallet,
        inputText = inputText,
        inputHint = if (isWallet) wallet?.inputHint else vpa?.inputHint,
        parentDescription = methodObject.description,
        parentSubtitleColor = methodObject.subtitleColor,
        parentSubtitle = methodObject.subtitle,
        parentDescriptionColor = methodObject.descriptionColor
    )
}
