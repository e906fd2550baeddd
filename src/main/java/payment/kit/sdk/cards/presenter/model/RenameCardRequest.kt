package payment.kit.sdk.cards.presenter.model

import com.google.gson.annotations.SerializedName

/**
 * The card that the rename screen edits, as the saved-methods list hands it over in the
 * "edit_card_request" extra (the same keys as the edit request it writes).
 */
class RenameCardRequest(
    @SerializedName("_cardID")
    val cardId: Int = 0,

    @SerializedName("_cardLastFourDigits")
    val cardLastFourDigits: String? = null,

    @SerializedName("_cardName")
    val cardName: String? = null
) {
    /** The line under the title: the card's last four digits. */
    val subtitle: String?
        get() = cardLastFourDigits
}
