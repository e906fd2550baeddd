/*
 * Gson model of a user update reply: optional title, message and status strings, each null when
 * the key is missing.
 */
package com.library.tonguestun.faworderingsdk.user.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserUpdateStatus(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("message") val message: String? = null,
        @Expose @SerializedName("status") val status: String? = null
) :Serializable
