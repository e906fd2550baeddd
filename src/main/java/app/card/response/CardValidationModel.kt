/*
 * Gson model for the card validation data under the "response" key. It holds the accepted card
 * types, the retain-card and verification values, and the messages shown on the payments page.
 * Gson fills fields by reflection, so a key missing from the JSON can leave a field declared
 * non-null as null.
 */
package app.card.response

import app.card.model.CardTypeResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardValidationModel(@SerializedName("valid_card_types_data")
                               @Expose
                               val listCardValidation: List<CardTypeResponse>, @SerializedName("show_retain_card")
                               @Expose
                               val mShowRetainCard: Long, @SerializedName("card_info_payments_page")
                               @Expose
                               val mCardInfoPaymentsPage: String, @SerializedName("card_reverse_transaction_message")
                               @Expose
                               val cardReverseTransactionMessage: String, @SerializedName("send_verification_value")
                               @Expose
                               val mSendVerificationValue: Long, @SerializedName("default_retain_card_value")
                               @Expose
                               val defaultRetainCardValue: Int)
