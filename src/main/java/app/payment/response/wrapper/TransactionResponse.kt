/*
 * Gson model of a transaction reply holding a status, a MakePaymentTransaction and a message, each
 * null when its key is absent.
 */
package app.payment.response.wrapper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

class TransactionResponse {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("transaction")
    var transaction: MakePaymentTransaction? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
}
