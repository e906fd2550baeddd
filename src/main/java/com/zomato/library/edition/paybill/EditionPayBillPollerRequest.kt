/*
 * Gson body that the pay-bill poller sends on each status check.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * retryCount is null on the first poll and then echoes the server's last value.
 */
data class EditionPayBillPollerRequest (
    @Expose 
    @SerializedName("order_id")
    val orderID: String,
    @Expose 
    @SerializedName("retry_count") 
    val retryCount: Int?
) : Serializable
