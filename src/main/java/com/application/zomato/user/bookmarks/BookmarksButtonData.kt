/*
 * Extends ButtonData with an optional icon that Gson reads from the "icon" key.
 */
package com.application.zomato.user.bookmarks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData

class BookmarksButtonData : ButtonData() {
    @SerializedName("icon")
    @Expose
    var iconData: IconData? = null
}
