/*
 * Serializable type-1 consent message with a required id and optional image URL and text.
 */
package payments.zomato.molecules.consentbottomsheettype1

import java.io.Serializable

class InformationMessage(
    val id: Long,
    val imageUrl: String? = null,
    val message: String? = null
) : Serializable
