/*
 * Holds the fields that Gson maps for an inactive-order section: two buttons, two rail titles and
 * the restaurant rail, each read from the JSON key named in its SerializedName.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.RestaurantSnippetResponseDataWrapper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null; snippetData
 * is read from the "rail" key and is a var so the rail can be replaced after parsing.
 */
data class OrderInactiveStateItemData(
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("action_button")
    @Expose
    val actionButton: ButtonData? = null,
    @SerializedName("rail_title1")
    @Expose
    val railTitle1: TextData? = null,
    @SerializedName("rail_title2")
    @Expose
    val railTitle2: TextData? = null,
    @SerializedName("rail")
    @Expose
    var snippetData: RestaurantSnippetResponseDataWrapper? = null
) : RestaurantSectionItem
