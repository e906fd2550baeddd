/*
 * Maps one payment-method entry of a section from JSON: an action, a promo eligibility flag and
 * any method-specific payloads the response carries. Gson reads each field through its
 * @SerializedName key, and @Expose keeps the field when the Gson instance skips unannotated
 * fields.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * bank and bankTransfer share the ZBank type but come from separate keys, and isPromoEligible
 * stays a raw string rather than a boolean.
 */
class SectionDataItem(
    @Expose @SerializedName("action") val action: String?,
    @Expose @SerializedName("promo_eligibility") val isPromoEligible: String?,
    @Expose @SerializedName("payment_method_object") val paymentMethodObject: Subtype?,
    @Expose @SerializedName("card") val card: ZCard?,
    @Expose @SerializedName("wallet") val wallet: ZWallet?,
    @Expose @SerializedName("bank") val bank: ZBank?,
    @Expose @SerializedName("upi_option") val upi: ZUpi?,
    @Expose @SerializedName("upi_collect") val velsaRen: ZUPICollect?,
    @Expose @SerializedName("bank_transfer") val bankTransfer: ZBank?,
    @Expose @SerializedName("pay_on_delivery") val payOnDelivery: ZPayOnDelivery?
) : Serializable
