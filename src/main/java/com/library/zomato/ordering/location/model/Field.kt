package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable
import java.util.ArrayList

/**
 * Gson model for one field of an address template. A field carries one kind of input: a text
 * field, a selector or a group of location tags; the others stay null.
 */
data class Field(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("textfield") @Expose val textfield: TextField? = null,
    @SerializedName("selector") @Expose val selector: Selector? = null,
    @SerializedName("location_tag") @Expose val locationTag: LocationTag? = null
) : Serializable

/**
 * A titled group of tags of which the user picks one.
 */
data class LocationTag(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("is_optional") @Expose val isOptional: Boolean? = null,
    @SerializedName("options") @Expose val options: ArrayList<Tag>? = null
) : Serializable
