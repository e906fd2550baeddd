package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/** Banners ("banner") with the section's header and the restaurant tiles under them. */
class BannerSection : Sections() {

    /** One banner: its image, texts, button and where a tap goes. */
    class Item : Serializable {
        @SerializedName("image")
        @Expose
        var image: String? = null
            private set

        @SerializedName("title")
        @Expose
        var title: TextData? = null
            private set

        @SerializedName("subtitle")
        @Expose
        var subTitle: TextData? = null
            private set

        @SerializedName("button")
        @Expose
        var buttonData: ButtonData? = null
            private set

        @SerializedName("deeplink")
        @Expose
        var deeplink: String? = null
            private set

        // the banner's tag, as the plan page's deep link click compares it (e.g. "invite")
        @SerializedName("tracking_data")
        @Expose
        var trackingData: String? = null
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
    var subHeading: String? = null
        private set

    @SerializedName("items")
    @Expose
    var items: List<Item>? = null
        private set

    @SerializedName("restaurants")
    @Expose
    var tilesData: ArrayList<DeeplinkRestaurantCompact>? = null
        private set
}
