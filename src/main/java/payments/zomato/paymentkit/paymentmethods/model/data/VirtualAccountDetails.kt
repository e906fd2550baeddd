/*
 * Describes the virtual bank account nested in BankTransferDetails under virtual_account_details.
 * The account name and account number each come with a separate header label.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VirtualAccountDetails : Serializable {
    @SerializedName("account_expiry_text")
    @Expose
    var accountExpiryText: String? = null

    @SerializedName("account_name")
    @Expose
    var accountName: String? = null

    @SerializedName("account_name_header")
    @Expose
    var accountNameHeader: String? = null

    /**
     * This is kept as a String, so leading zeros and long digit runs survive parsing.
     */
    @SerializedName("account_number")
    @Expose
    var accountNumber: String? = null

    @SerializedName("account_number_header")
    @Expose
    var accountNumberHeader: String? = null
}
