/*
 * One limit: its numeric value, its display text and the error message to show. All fields are
 * nullable and default to null.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LimitData(
    @SerializedName("value") @Expose val value: Double? = null,
    @SerializedName("display") @Expose val display: String? = null,
    @SerializedName("error_message") @Expose val errorMessage: String? = null
) : Serializable
