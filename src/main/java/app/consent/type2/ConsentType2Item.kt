/*
 * Wraps each InformationMessageType2 as a list item whose itemId, taken from the message id,
 * identifies rows.
 */
package app.consent.type2

import payments.zomato.molecules.consentbottomsheettype2.InformationMessageType2

internal sealed class ConsentType2Item {
    abstract val itemId: Long
    data class MessageItem(val message: InformationMessageType2) : ConsentType2Item() {
        override val itemId: Long = message.id
    }
}
