/*
 * Holds a section header with a title, a pre-title and a background colour, deserialized from JSON
 * by Gson.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * type overrides the DinePageSection property and is read from the type key; every field defaults
 * to null, so an empty JSON object yields an instance whose fields are all null.
 */
data class DineResHeaderSection(
                @SerializedName("type")
                @Expose
                override val type: String? = null,
                @SerializedName("title")
                @Expose
                val title: TextData? = null,
                @SerializedName("pre_title")
                @Expose
                val preTitle: TextData? = null,
                @SerializedName("bg_color")
                @Expose
                val bgColor: ColorData? = null) : DinePageSection, Serializable
