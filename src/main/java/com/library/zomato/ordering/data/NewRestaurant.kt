/*
 * A restaurant page model read from JSON as tabs, sections, metadata and a toolbar, which also
 * serves as a recycler item and as tracking data.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

class NewRestaurant : BaseTrackingData(), UniversalRvData, Serializable {

    @SerializedName("tabs")
    @Expose
    var tabs: List<RestaurantTabData>? = null
        /**
         * Only this class can reassign it.
         */
        private set

    @SerializedName("sections")
    @Expose
    var sections: List<RestaurantSectionModel>? = null

    @SerializedName("meta_data")
    @Expose
    var metaData: RestaurantMetaData? = null

    @SerializedName("toolbar")
    @Expose
    var userActionButton: UserActionButtonDataWrapper? = null
        private set

    /**
     * Returns the first section whose sectionType matches, or null if none does or sections is
     * null.
     */
    fun findSection(section: String) : RestaurantSectionModel? = sections?.find { it.sectionType == section}
}
