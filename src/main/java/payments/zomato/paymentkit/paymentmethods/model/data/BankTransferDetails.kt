/*
 * Holds the bank transfer details that Gson reads from JSON, with each field tied to its
 * snake_case key. The virtual_account_details object becomes a nested VirtualAccountDetails, and
 * Serializable lets the whole tree be passed by Java serialization.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BankTransferDetails : Serializable {
    @SerializedName("amount_text")
    @Expose
    var amountText: String? = null

    @SerializedName("img_url")
    @Expose
    var imageUrl: String? = null

    @SerializedName("instruction_text")
    @Expose
    var instructionText: String? = null

    @SerializedName("instruction_url")
    @Expose
    var instructionUrl: String? = null

    @SerializedName("invoice_url")
    @Expose
    var invoiceUrl: String? = null

    @SerializedName("merchant_name")
    @Expose
    var merchantName: String? = null

    /**
     * This is a nullable Int, so an absent time_remaining stays null instead of becoming 0.
     */
    @SerializedName("time_remaining")
    @Expose
    var timeRemaining: Int? = null

    @SerializedName("virtual_account_details")
    @Expose
    var virtualAccountDetails: VirtualAccountDetails? = null
}
