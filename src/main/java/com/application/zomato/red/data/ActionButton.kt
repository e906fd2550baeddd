package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A section's call to action, as the server sends it: the texts, icon and colour of the button
 * and the deeplink it opens. Set only by parsing.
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
}
