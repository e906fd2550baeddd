/*
 * Describes a text snippet with an optional title and first subtitle, mapped by Gson from the JSON
 * keys title, subtitle1, bg_color, id and hash. bgColor and spacingConfiguration are var, so they
 * can be reassigned after the object is built.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.ComparableItem
import java.io.Serializable

/**
 * The four side spacings are not stored here; they are read through SpacingConfigurationHolder.
 */
data class TextSnippetType1Data(
        @Expose
        @SerializedName("title")
        val titleData: TextData?,
        @Expose
        @SerializedName("subtitle1")
        val subtitle1Data: TextData?,
        @Expose
        @SerializedName("bg_color")
        override var bgColor: ColorData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        @Expose
        @SerializedName("id")
        override val id: String? = null,
        @Expose
        @SerializedName("hash")
        override val comparisonHash: String? = null) :
    Serializable,
    SpacingConfigurationHolder,
    BackgroundColorItem,
    ComparableItem
