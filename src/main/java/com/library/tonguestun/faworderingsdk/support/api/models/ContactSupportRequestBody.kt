/*
 * Gson request body for a contact-support call: the content argument is required, while device
 * info and order id default to null.
 */
package com.library.tonguestun.faworderingsdk.support.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContactSupportRequestBody(
    @Expose @SerializedName("content") val content: String?,
    @Expose @SerializedName("device_info") val deviceInfo: String? = null,
    @Expose @SerializedName("order_id") val order_id: String? = null
) : Serializable
