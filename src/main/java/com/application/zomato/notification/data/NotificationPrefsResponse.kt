/*
 * Gson model for the notification preferences payload, holding the list of categories and the
 * header shown above them.
 */
package com.application.zomato.notification.data

import com.application.zomato.notification.NotificationPrefsCategory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.io.Serializable

class NotificationPrefsResponse : Serializable {
    /**
     * Each field stays null when its key is absent from the JSON.
     */
    @Expose
    @SerializedName("data")
    var categories: List<NotificationPrefsCategory>? = null

    @Expose
    @SerializedName("header")
    var title: TitleRvData? = null
}
