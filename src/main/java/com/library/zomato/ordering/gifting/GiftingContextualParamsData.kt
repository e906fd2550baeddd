/*
 * Carries the gifting contact, address and message ids plus the message text, each nullable,
 * mapped to snake_case JSON keys for Gson and Serializable for passing between screens.
 */
package com.library.zomato.ordering.gifting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftingContextualParamsData(
    @field:Expose @field:SerializedName("contact_id") val contactId: String? = null,
    @field:Expose @field:SerializedName("address_id") val addressId: String? = null,
    @field:Expose @field:SerializedName("message_id") val messageId: String? = null,
    @field:Expose @field:SerializedName("message_text") val messageText: String? = null
) : Serializable
