/*
 * Gson-mapped polling request body carrying only a non-null retry count.
 */
package com.zomato.library.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EditionFormBasicPollingRequest(
        @Expose @SerializedName("retry_count") val retryCount: Int) : Serializable
