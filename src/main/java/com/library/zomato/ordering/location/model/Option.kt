package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson model for one choice of a form selector. isSelected is a var so the chosen entry can be
 * marked locally.
 */
data class Option(
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null
) : Serializable
