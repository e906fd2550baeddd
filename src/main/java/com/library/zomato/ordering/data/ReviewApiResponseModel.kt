/*
 * Models one review-page response parsed by Gson. It holds filter info, a restaurant summary,
 * result snippets and page sections, plus paging and search flags. Every field is nullable, so any
 * key the response leaves out comes back as null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

import app.review.search.model.ReviewSectionCard

/**
 * postBackParams stays a raw string. hasMore and disableSearch are Boolean?, so a null value means
 * the key was absent and has to be handled apart from false.
 */
data class ReviewApiResponseModel(
        @SerializedName("filter_info")
        @Expose
        val filterInfo: SearchData.FilterInfo?,

        @SerializedName("restaurant_info")
        @Expose
        val restaurantInfo: RestaurantCompact?,

        @SerializedName("results")
        @Expose
        val results: List<SnippetResponseData>?,

        @SerializedName("page_sections")
        @Expose
        val pageSections: List<ReviewSectionCard>?,

        @SerializedName("postback_params")
        @Expose
        val postBackParams: String?,

        @SerializedName("has_more")
        @Expose
        val hasMore: Boolean?,
        @SerializedName("disable_search")
        @Expose
        val disableSearch: Boolean?
)
