/*
 * Describes the card validation settings a server reply carries, with each property filled by Gson
 * from the JSON key in its SerializedName. CardValidationResponse wraps this object under
 * "response". Gson sets the fields by reflection, not through the constructor, so a missing key
 * leaves a String null and a number 0, whatever the Kotlin type says.
 */
package app.model.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.cards.response.PromoElibleBinData

/**
 * Only promoEligibleBinData is both a var and nullable, so it alone can be replaced after parsing.
 * show_retain_card and send_verification_value arrive as Long numbers, not Booleans.
 */
data class CardValidationModel(@Expose
                               @SerializedName("valid_card_types_data")
                               val listCardValidation: List<CardTypeHolder>,

                               @Expose
                               @SerializedName("promo_eligible_bin_data")
                               var promoEligibleBinData : PromoElibleBinData?,

                               @Expose
                               @SerializedName("show_retain_card")
                               val mShowRetainCard: Long,

                               @Expose
                               @SerializedName("card_info_payments_page")
                               val mCardInfoPaymentsPage: String,

                               @Expose
                               @SerializedName("card_reverse_transaction_message")
                               val cardReverseTransactionMessage: String,

                                @Expose
                                @SerializedName("card_storage_security_message")
                                val cardSecurityMessage: String?,

                               @Expose
                               @SerializedName("send_verification_value")
                               val mSendVerificationValue: Long,

                               @Expose
                               @SerializedName("default_retain_card_value")
                               val defaultRetainCardValue: Int)
