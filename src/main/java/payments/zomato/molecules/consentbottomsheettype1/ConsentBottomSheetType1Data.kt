/*
 * Serializable payload for the type-1 consent sheet; every field is optional and defaults to null.
 */
package payments.zomato.molecules.consentbottomsheettype1

import java.io.Serializable

class ConsentBottomSheetType1Data(
    val title: String? = null,
    val messagesList: List<InformationMessage>? = null,
    val positiveText: String? = null,
    val negativeText: String? = null
) : Serializable
