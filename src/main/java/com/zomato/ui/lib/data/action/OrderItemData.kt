/*
 * Serializable item reference whose JSON key id maps to itemId, alongside its tracking source
 * string.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItemData(@SerializedName("id") @Expose val itemId: String?,
                         @SerializedName("tracking_source") @Expose val trackingSource: String?) : Serializable
