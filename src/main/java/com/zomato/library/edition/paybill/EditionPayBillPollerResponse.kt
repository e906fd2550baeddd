/*
 * Gson model of one pay-bill poll reply: a status and message, a poll interval, the server's retry
 * count and an optional next action, all nullable and Serializable so it can be passed as an
 * extra.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionActionItemData
import java.io.Serializable

data class EditionPayBillPollerResponse(
        @SerializedName("message")
        @Expose
        val message: String?,

        @SerializedName("status")
        @Expose
        val status: String?,

        @SerializedName("poll_interval")
        @Expose
        val pollInterval: Int?,

        @SerializedName("retry_count")
        @Expose
        val retryCount: Int?,

        @SerializedName("next_action")
        @Expose
        val nextAction: EditionActionItemData?
) : Serializable
