/*
 * A page section that wraps one checkbox and is identified by its type string; both fields come
 * from JSON and default to null.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.CheckBoxData

import java.io.Serializable

data class DineCheckboxSection(
    @SerializedName("type")
    @Expose
    override val type: String? = null,
    @SerializedName("checkbox")
    @Expose
    val checkbox: CheckBoxData? = null
) : DinePageSection, Serializable
