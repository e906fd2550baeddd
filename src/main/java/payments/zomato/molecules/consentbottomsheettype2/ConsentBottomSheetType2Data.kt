/*
 * Serializable payload for the type-2 consent sheet, read from the fragment arguments; every field
 * is optional and null by default.
 */
package payments.zomato.molecules.consentbottomsheettype2

import java.io.Serializable

class ConsentBottomSheetType2Data(
    val title: String? = null,
    val description: String? = null,
    val termsLinkText: String? = null,
    val poweredByLinkText: String? = null,
    val logo: String? = null,
    val messagesList: List<InformationMessageType2>? = null
) : Serializable
