/*
 * Models the JSON body of a search results response, which Gson maps field by field through the
 * SerializedName keys on top of what BaseTrackingData carries. It holds the page setup (search
 * bar, tabs, header, billboard, background color), the result snippets with paging data, and
 * opaque strings such as postback and previous search params. The class is open, so other response
 * types can extend it.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

open class SearchAPIResponse : BaseTrackingData() {
    @SerializedName("search_bar")
    @Expose
    val searchBarData: SearchBarData? = null

    @SerializedName("filter_info")
    @Expose
    val filterInfo: SearchData.FilterInfo? = null

    @SerializedName("tab_data")
    @Expose
    val tabData: SearchTabData? = null

    @SerializedName("search_id")
    @Expose
    val searchID: String? = null

    @SerializedName("location_info")
    @Expose
    val locationInfo: SearchData.LocationInfo? = null

    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null

    /**
     * The class has a no-argument constructor, so Gson runs these initializers: a response without
     * has_more reads as no further page, and one without show_toggle reads as true.
     */
    @SerializedName("has_more")
    @Expose
    val hasMore: Boolean = false

    @SerializedName("total_results")
    @Expose
    val totalResults: String? = null

    @SerializedName("error_message")
    @Expose
    val errorMessage: TextData? = null

    @SerializedName("header_data")
    @Expose
    val headerData: AutoSuggestionStateProviderData? = null

    @SerializedName("billboard_info")
    @Expose
    val billBoardData: SearchData.BillBoardInfo? = null

    @SerializedName("postback_params")
    @Expose
    val postBackParams: String? = null

    @SerializedName("previous_search_params")
    @Expose
    val previousSearchParams: String? = null

    @SerializedName("page_dismiss_action")
    @Expose
    val pageDismissAction: ActionItemData? = null

    @SerializedName("hide_search_icon")
    @Expose
    val hideSearch = false

    @SerializedName("show_toggle")
    @Expose
    val showToggle: Boolean = true

    /**
     * blockerItems, tabFloatingViewData and pageBgColorData are var and can be reassigned after
     * parsing; every other field is val and is set only by Gson through reflection.
     */
    @SerializedName("blocker_items")
    @Expose
    var blockerItems: List<BlockerItemData>? = null

    @SerializedName("tab_floating_view")
    @Expose
    var tabFloatingViewData: TabFloatingViewData? = null

    @SerializedName("bg_color")
    @Expose
    var pageBgColorData: ColorData? = null

}
