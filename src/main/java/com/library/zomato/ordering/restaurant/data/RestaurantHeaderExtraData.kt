/*
 * Gson fills the detail block under the restaurant header. Each property is read from the key in
 * its SerializedName. Expose only matters if the Gson instance is built to skip fields that lack
 * it.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData

class RestaurantHeaderExtraData : RestaurantSectionItem {

    @SerializedName("cuisines_str")
    @Expose
    var cusinies: TextData? = null

    @SerializedName("establishment_str")
    @Expose
    var establishment: TextData? = null

    @SerializedName("location")
    @Expose
    var location: TextData? = null
        private set

    @SerializedName("cost_for_details")
    @Expose
    var costForDetails: TextData? = null

    /**
     * timing_desc parses into a RestaurantSectionHeaderItem, not a TextData like the other text
     * fields.
     */
    @SerializedName("timing_desc")
    @Expose
    var timingDesc: RestaurantSectionHeaderItem? = null

    @SerializedName("call")
    @Expose
    var callData: ButtonData? = null
        private set

    @SerializedName("link_button")
    @Expose
    var linkButtonData: ButtonData? = null

    @SerializedName("rating")
    @Expose
    var rating: RestaurantHeaderRatingData? = null

    @SerializedName("custom_timings")
    @Expose
    var customTimings: RestaurantHeaderTimingsData? = null

    /**
     * Despite its name, this is filled from the restaurant_status key.
     */
    @SerializedName("restaurant_status")
    @Expose
    var openNow: TextData? = null

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("trailing_blocks")
    @Expose
    var trailingBlocks: List<ZTrailingBlockData>? = null

    @SerializedName("rating_snippet")
    @Expose
    var ratingSnippet: RatingSnippetItemData? = null
        private set
}
