/*
 * Models a response that Gson maps from the keys header, snippets, footer and bottom_button. Any
 * key absent from the JSON leaves its field null, so readers must handle null for every part.
 */
package com.application.zomato.newRestaurant.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

data class RestaurantKnowMoreApiResponseData(
    @SerializedName("header") @Expose var header: SnippetResponseData? = null,
    @SerializedName("snippets") @Expose var snippets: List<SnippetResponseData>? = null,
    @SerializedName("footer") @Expose var footer: SnippetResponseData? = null,
    @SerializedName("bottom_button") @Expose var bottomButton: ButtonData? = null
) : Serializable
