/*
 * Holds bank transfer payment data that Gson maps from JSON, including nested virtual account
 * details; every field is nullable and stays null when its key is absent.
 */
package com.zomato.library.payments.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankTransferDetails : Serializable {

    @Expose
    @SerializedName("amount_text")

    var amountText: String? = null

    @Expose
    @SerializedName("instruction_text")

    var instructionText: String? = null

    @Expose
    @SerializedName("instruction_url")

    var instructionUrl: String? = null

    @Expose
    @SerializedName("invoice_url")

    var invoiceUrl: String? = null

    @Expose
    @SerializedName("merchant_name")

    var merchantName: String? = null

    /**
     * Being Int? rather than Int, a missing time_remaining stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("time_remaining")

    var timeRemaining: Int? = null

    @Expose
    @SerializedName("virtual_account_details")

    var virtualAccountDetails: VirtualAccountDetails? = null
}
