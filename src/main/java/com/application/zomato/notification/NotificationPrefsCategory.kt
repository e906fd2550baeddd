/*
 * Gson model for one category on the notification preferences page: a title, a subtitle, its
 * toggle items, an optional header toggle and top and bottom separators. It implements
 * Serializable so it can be put in a Bundle or Intent.
 */
package com.application.zomato.notification

import com.application.zomato.notification.data.NotificationToggleItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import java.io.Serializable

class NotificationPrefsCategory : Serializable {

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    /**
     * The JSON key is "subtitle1", not "subtitle".
     */
    @SerializedName("subtitle1")
    @Expose
    var subtitle: TextData? = null

    @SerializedName("items")
    @Expose
    var toggleItems: List<NotificationToggleItem>? = null

    @SerializedName("toggle")
    @Expose
    var headerToggle: ToggleData? = null

    @SerializedName("bottom_separator")
    @Expose
    var bottomSeparator: SnippetConfigSeparator? = null

    @SerializedName("top_separator")
    @Expose
    var topSeparator: SnippetConfigSeparator? = null
}
