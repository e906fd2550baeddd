/*
 * Gson model for the reply to a ticket cancellation: a status, a message, a ticket detail
 * deeplink, an action and postback parameters.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This is a plain class, so equality is by identity, and every field defaults to null.
 */
class ZLTicketCancelResponseData(
        @SerializedName("status") @Expose val status: String? = null,
        @SerializedName("message") @Expose val message: String? = null,
        @SerializedName("ticket_detail_deeplink") @Expose val ticketDeeplink: String? = null,
        @SerializedName("action") @Expose val action: String? = null,
        @SerializedName("postback_params") @Expose val postbackParams: HashMap<String, String>? = null
) : Serializable
