/*
 * Reply to a redeem request, decoded by Gson from the status, message, transaction_status and
 * alert keys. A missing key leaves its field null, and the alert field can carry dialog data to
 * show.
 */
package com.zomato.library.edition.redeem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import java.io.Serializable

data class EditionRedeemPostResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("transaction_status")
    @Expose
    val transactionStatus: String?,
    @SerializedName("alert")
    @Expose
    val alertDialog: EditionAlertDialogData?
) : Serializable
