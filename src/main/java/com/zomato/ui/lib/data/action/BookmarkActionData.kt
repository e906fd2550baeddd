/*
 * Bookmark state for one res_id, with the texts to show when it is selected and when it is not. No
 * field has a default, so callers must pass all four, and only isBookmarked can change.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookmarkActionData (
        @SerializedName("res_id")
        @Expose
        val resId: String?,
        @SerializedName("is_bookmarked")
        @Expose
        var isBookmarked: Boolean?,
        @SerializedName("selected_text")
        @Expose
        val selectedText: String?,
        @SerializedName("un_selected_text")
        @Expose
        val unSelectedText: String?
): Serializable
