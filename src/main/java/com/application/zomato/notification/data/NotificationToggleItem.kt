/*
 * Gson model for one preference row inside a category, holding its title text, an image on the
 * left and the toggle that switches it.
 */
package com.application.zomato.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class NotificationToggleItem : Serializable {
    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("left_image")
    var leftImage: ImageData? = null

    /**
     * Read from the "toggle" key and left null when that key is absent.
     */
    @Expose
    @SerializedName("toggle")
    var toggleData: ToggleData? = null

}
