/*
 * Serializable type-2 consent message with a required id and optional text and left icon.
 */
package payments.zomato.molecules.consentbottomsheettype2

import java.io.Serializable

class InformationMessageType2(
    val id: Long,
    val message: String? = null,
    val leftIcon: String? = null
) : Serializable
