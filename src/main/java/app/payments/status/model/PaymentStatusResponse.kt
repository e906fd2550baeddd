/*
 * Gson model for a payment status reply, unwrapped by ResponseWrapper, exposing success and a
 * message.
 */
package app.payments.status.model

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentStatusResponse  {
    @SerializedName("status")
    @Expose
    private var status: String = ""

    @SerializedName("bank_account_id")
    @Expose
    private var bankAccountId: String = ""

    @SerializedName("message")
    @Expose
    private var message: String = ""

    /**
     * The match is exact and case-sensitive, so "SUCCESS" or a missing status is not a success.
     */
    val isSuccess: Boolean
        get() = "success".equals(status)

    /**
     * Gson can store JSON null even in this non-null field, and the isEmpty check maps that to "".
     */
    fun getMessage(): String = if (TextUtils.isEmpty(message)) "" else message

    class ResponseWrapper {
        @SerializedName("response")
        @Expose
        val response: PaymentStatusResponse? = null
    }

}
