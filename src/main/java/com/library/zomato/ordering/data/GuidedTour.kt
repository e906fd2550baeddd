/*
 * Holds a guided tour's title, subtitle and show_on_tap flag, parsed from JSON.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GuidedTour {

    @Expose
    @SerializedName("show_on_tap")
    var showOnTap: Boolean? = null
        /**
         * Only Gson writes this, by reflection; it stays null when the JSON gives no value.
         */
        private set

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("subtitle")
    var subtitle: String = ""

}
