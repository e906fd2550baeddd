/*
 * Holds a choice input parsed by Gson. Each annotation binds a JSON key to a nullable property, so
 * a key that is absent stays null, and options carries the list of entries.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable
import java.util.ArrayList

/**
 * Only value is a var, so a chosen entry can be stored after parsing. Because this is a data
 * class, equals and hashCode then change along with it.
 */
data class Selector(
    @SerializedName("value") @Expose var value: TextData? = null,
    @SerializedName("placeholder") @Expose val placeholder: TextData? = null,
    @SerializedName("help_text") @Expose val helpText: TextData? = null,
    @SerializedName("is_inactive") @Expose val isInactive: Boolean? = null,
    @SerializedName("is_optional") @Expose val isOptional: Boolean? = null,
    @SerializedName("error_text") @Expose val errorText: TextData? = null,
    @SerializedName("input_type") @Expose val inputType: String? = null,
    @SerializedName("options") @Expose val options: ArrayList<Option>? = null
): Serializable {
}
