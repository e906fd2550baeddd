/*
 * Wraps each InformationMessage as a list item whose itemId, taken from the message's id, lets the
 * diff callback match rows.
 */
package app.consent.type1

import payments.zomato.molecules.consentbottomsheettype1.InformationMessage

internal sealed class ConsentType1Item {
    abstract val itemId: Long
    data class InformationMessageItem(val informationMessage: InformationMessage) : ConsentType1Item() {
        override val itemId: Long = informationMessage.id
    }
}
