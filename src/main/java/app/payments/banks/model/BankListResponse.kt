/*
 * Gson model for a bank list reply, reached through ResponseWrapper's "response" key, holding the
 * disbursement banks and a status.
 */
package app.payments.banks.model

import app.utils.CollectionUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BankListResponse {

    @SerializedName("disbursement_banks")
    @Expose
    private var banks: MutableList<Bank>? = null

    /**
     * A null or empty list yields a fresh ArrayList, so edits to that list are not kept; otherwise
     * the parsed list itself is returned.
     */
    fun getBanks(): MutableList<Bank> {
        return if (CollectionUtils.isNullOrEmpty(banks)) ArrayList() else banks!!
    }

    @SerializedName("status")
    @Expose
    private var status: String = ""

    val isSuccess: Boolean
        get() = "success".equals(status)

    class ResponseWrapper {
        @SerializedName("response")
        @Expose
        val response: BankListResponse? = null
    }
}
