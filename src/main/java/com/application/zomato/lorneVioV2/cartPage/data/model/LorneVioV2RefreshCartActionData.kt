/*
 * Describes an ActionData payload that Gson fills with a form key and value, a
 * LorneVioV2LoaderType, a set of index strings and a debounce value.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

/**
 * loaderIndexes is a Set, so duplicate strings in the JSON array collapse into one entry;
 * shouldDebounce is an Int rather than a Boolean.
 */
data class LorneVioV2RefreshCartActionData(
    @SerializedName("form_key")
    @Expose
    val formKey: String? = null,
    @SerializedName("form_value")
    @Expose
    val formValue: String? = null,
    @SerializedName("loader_type")
    @Expose
    val loaderType: LorneVioV2LoaderType? = null,
    @SerializedName("load_indexes")
    @Expose
    val loaderIndexes : Set<String>? = null,
    @SerializedName("debounce")
    @Expose
    val shouldDebounce: Int? = null
) : ActionData
