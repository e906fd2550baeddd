/*
 * Carries an error's title, message and continue and close button labels, mapped from JSON keys;
 * every field defaults to an empty string.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorData(
    @Expose @SerializedName("title") val title: String = "",
    @Expose @SerializedName("message") val message: String = "",
    @Expose @SerializedName("continue_title") val continueTitle: String = "",
    @Expose @SerializedName("close_title") val closeTitle: String = ""
) : Serializable
