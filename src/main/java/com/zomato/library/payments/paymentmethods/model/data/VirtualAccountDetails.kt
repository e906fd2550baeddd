/*
 * Holds the fields Gson maps from the virtual_account_details JSON object; the account name and
 * number each have a matching header field, and all stay null when absent.
 */
package com.zomato.library.payments.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VirtualAccountDetails : Serializable {

    @Expose
    @SerializedName("account_expiry_text")

    var accountExpiryText: String? = null

    @Expose
    @SerializedName("account_name")

    var accountName: String? = null

    @Expose
    @SerializedName("account_name_header")

    var accountNameHeader: String? = null

    @Expose
    @SerializedName("account_number")

    var accountNumber: String? = null

    @Expose
    @SerializedName("account_number_header")

    var accountNumberHeader: String? = null
}
