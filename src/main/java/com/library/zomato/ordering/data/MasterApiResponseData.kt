/*
 * A top-level response model that Gson fills with a media carousel, navigation actions, top
 * snippets, tab and restaurant metadata, and a postback params string, all nullable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class MasterApiResponseData(var selectedTabId: String? = null,
                                 @Expose @SerializedName("media_carousel") var mediaCarouselData: CarouselData? = null,
                                 @Expose @SerializedName("navigation_actions") var navigationActions: NavigationActions? = null,
                                 @Expose @SerializedName("top_snippets") var topSnippets: List<SnippetResponseData>? = null,
                                 @Expose @SerializedName("tabs_meta_data") var tabsMetadata: TabsMetadata? = null,
                                 @Expose @SerializedName("meta_data") var resMetadata: RestaurantMetaData? = null,
                                 @Expose @SerializedName("master_postback_params") var masterPostbackParams: String? = null) : Serializable
