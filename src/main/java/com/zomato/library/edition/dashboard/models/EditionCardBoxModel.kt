/*
 * A card box snippet, with background and stroke colours and its nullable list of entries mapped
 * from JSON. Only bgColor is a var, and it overrides BackgroundColorItem's background colour.
 */
package com.zomato.library.edition.dashboard.models

import app.ui.recycler.decor.BackgroundColorItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.organisms.BaseSnippetData

data class EditionCardBoxModel(
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData?,
    @Expose @SerializedName("items") val items: List<EditionCardBoxItemModel>?
) : BaseSnippetData(), BackgroundColorItem
