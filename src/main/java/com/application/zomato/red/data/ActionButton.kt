package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A section's call to action, as the server sends it: the texts, image, icon and colours of the
 * button, the deeplink it opens and its tracking data. Set only by parsing.
 */
class ActionButton : Serializable {

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null
        private set

    @SerializedName("icon")
    @Expose
    var icon: String? = null
        private set

    @SerializedName("bg_color")
    @Expose
    var backgroundColor: String? = null
        private set

    @SerializedName("deeplink")
    @Expose
    var deeplink: String? = null
        private set

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set

    @SerializedName("cta_icon_color")
    @Expose
    var ctaIconColor: String? = null
        private set

    @SerializedName("tracking_data")
    @Expose
    var trackingData: String? = null
        private set
}
