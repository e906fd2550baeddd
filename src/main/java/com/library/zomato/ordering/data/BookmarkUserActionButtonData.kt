/*
 * Bookmark button that adds a count, a badge, the bookmarked state and a click action to the base
 * button; the click action can be set only here or by Gson.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData

class BookmarkUserActionButtonData : BaseUserActionButtonData() {

    /**
     * Stays Int.MIN_VALUE when the key is absent, which differs from any count the JSON sends,
     * including 0.
     */
    @Expose
    @SerializedName("count")
    var count: Int? = Int.MIN_VALUE

    @Expose
    @SerializedName("badge")
    var badge: String? = null

    @Expose
    @SerializedName("bookmarked")
    var bookmarked: Boolean? = false

    @Expose
    @SerializedName("click_action")
    var actionItemData: ActionItemData? = null
        private set
}
