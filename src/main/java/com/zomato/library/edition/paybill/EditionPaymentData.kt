/*
 * Gson model of a bill's payment data: a map of named float amounts and the payment SDK settings,
 * both nullable.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.edition.paybill.ui.PaySdkData
import java.io.Serializable

data class EditionPaymentData(

        @SerializedName("amount_values")
        @Expose
        val amountMap: HashMap<String, Float>?,

        @SerializedName("sdk")
        @Expose
        val sdkModel: PaySdkData?

) : Serializable
