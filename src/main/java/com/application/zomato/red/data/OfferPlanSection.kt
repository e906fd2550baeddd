package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Offers ("offer_section"), or the steps of a tutorial ("tutorial"), which the same class holds:
 * the section's header and its items.
 */
class OfferPlanSection : Sections() {

    /** One offer or tutorial step. */
    class Item : Serializable {
        @SerializedName("image")
        @Expose
        var image: String? = null
            private set

        @SerializedName("heading")
        @Expose
        var heading: String? = null
            private set

        @SerializedName("subheading")
        @Expose
        var subheading: String? = null
            private set
    }

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set

    @SerializedName("heading")
    @Expose
    var heading: String? = null
        private set

    @SerializedName("subheading")
    @Expose
    var subheading: String? = null
        private set

    @SerializedName("items")
    @Expose
    var items: List<Item>? = null
        private set
}
