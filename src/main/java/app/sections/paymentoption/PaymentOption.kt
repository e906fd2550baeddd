/*
 * Describes one payment option row: image, texts with optional colour strings, active status,
 * loader flag, action and an attached object.
 */
package app.sections.paymentoption

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType

data class PaymentOption(
    val id: Long,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val subtitleColour: String?,
    val description: String?,
    val descriptionColour: String?,
    var rightIcon: String?,
    val status: Boolean,
    val optionType: PaymentOptionType,
    val refreshingLoader: Boolean,
    val action: String?,
    val optionObject: Any?,
    val subtitle2: String? = null,
    val subtitle2Colour: String? = null)
