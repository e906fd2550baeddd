package app.payment.response.wrapper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wrapper for the response returned by the endpoint
 */
class ResponseWrapper {
    /** response field in the json */
    @Expose
    @SerializedName("response")
    var response: TransactionResponse? = null
}
