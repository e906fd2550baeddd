/*
 * Gson model of a text input's state: its current value, placeholder, help and error texts,
 * inactive and optional flags, and an input type string, all nullable.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * Uses the same JSON keys as Selector minus options. Only value is a var, so typed input can be
 * written back, and a data class copy keeps every other field.
 */
data class TextField(
    @SerializedName("value") @Expose var value: TextData? = null,
    @SerializedName("placeholder") @Expose val placeholder: TextData? = null,
    @SerializedName("help_text") @Expose val helpText: TextData? = null,
    @SerializedName("is_inactive") @Expose val isInactive: Boolean? = null,
    @SerializedName("is_optional") @Expose val isOptional: Boolean? = null,
    @SerializedName("error_text") @Expose val errorText: TextData? = null,
    @SerializedName("input_type") @Expose val inputType: String? = null
): Serializable {
}
