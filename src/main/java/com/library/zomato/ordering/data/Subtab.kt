/*
 * Describes one subtab parsed by Gson: its title, images, page type, API call and search settings,
 * plus the tracking fields from BaseTrackingData. Several fields have private setters, so only
 * reflection-based parsing or this class can fill them. The raw page type string is reachable only
 * through getPageType, which maps it to PageTypeEnum.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchBarData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.util.HashMap

class Subtab: BaseTrackingData() {

    @Expose
    @SerializedName("extra_data")
    var extraData: ExtraData? = null

    @Expose
    @SerializedName("search_post_body_params")
    var searchPostBodyParams: String? = null

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    @SerializedName("left_image_data")
    @Expose
    var leftImageData: ImageData? = null

    @SerializedName("right_image_data")
    @Expose
    var rightImageData: ImageData? = null

    @SerializedName("page_type")
    @Expose
    private var pageType: String = ""

    @SerializedName("generic_params")
    @Expose
    var genericParams: String? = null

    @SerializedName("api_data")
    @Expose
    var apiData: ApiCallActionData? = null

    //Params specific to search bar in search page
    @SerializedName("search_params")
    @Expose
    var searchParams: HashMap<String, String>? = null

    //The parsed search data
    @SerializedName("search_bar_object")
    @Expose
    var searchBarData: SearchBarData? = null
        private set

    /**
     * valueOf needs the exact constant name, case included. The empty default or any unknown
     * string throws IllegalArgumentException, which is caught and turned into PAGE_INVALID, so
     * callers never get an exception here.
     */
    fun getPageType(): PageTypeEnum {
        return try {
            PageTypeEnum.valueOf(pageType)
        } catch (e: java.lang.IllegalArgumentException) {
            PageTypeEnum.PAGE_INVALID
        }
    }

    @SerializedName("icon")
    @Expose
    var icon: String = ""

    @SerializedName("should_hide_search")
    @Expose
    var shouldHideSearch: Boolean? = null

    @SerializedName("guided_tour")
    @Expose
    var guidedTour: GuidedTour? = null
        private set

    var shouldShowGoldToggle: Boolean? = false

    /* show shimmer while searching */
    @SerializedName("show_shimmer_on_search")
    @Expose
    var showShimmerOnSearch: Boolean = false
        private set

    /**
     * Yields an empty string when extraData or its trackId is null.
     */
    val triggerIdentifier: String
        get() = extraData?.trackId ?: ""
}
