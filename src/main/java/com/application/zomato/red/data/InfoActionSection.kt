/*
 * Immutable plan section with a heading, subheading, bottom text and one action button, all
 * nullable.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy use only these four values, not any inherited
 * Sections fields.
 */
data class InfoActionSection(
        @Expose
        @SerializedName("heading") val heading: String?,
        @Expose
        @SerializedName("subheading") val subheading: String?,
        @Expose
        @SerializedName("bottom_text") val bottomText: String?,
        @Expose
        @SerializedName("action_button") val actionButton: ActionButton?
) : Sections()
