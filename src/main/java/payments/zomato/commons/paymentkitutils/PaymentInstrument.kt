/*
 * Holds one payment option's display text, image, colors, identifiers and status as immutable
 * nullable values; serializing it needs defaultObject to be null or serializable.
 */
package payments.zomato.commons.paymentkitutils

import java.io.Serializable

class PaymentInstrument(
        val displayText: String?,
        val imageURL: String?,

        val paymentMethodType: String?,
        val paymentMethodId: String?,

        val subtitle: String?,
        val subtitleColor: String?,

        val description: String?,
        val descriptionColor: String?,

        val status: String?,
        val defaultObject: Any?,

        val paymentMethodTypeForPromo: String?,
        val paymentMethodName: String?
) : Serializable
