/*
 * A text-only dine page section: type satisfies DinePageSection, id is a Long, and title is a var
 * that can be replaced after parsing.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class DineTextSection(
    @SerializedName("type") @Expose override val type: String? = null,
    @SerializedName("id") @Expose val id: Long? = null,
    @SerializedName("title") @Expose var title: TextData? = null
) : DinePageSection, Serializable
