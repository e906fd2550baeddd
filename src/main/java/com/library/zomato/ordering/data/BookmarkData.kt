/*
 * Immutable Gson-mapped bookmark state: an integer is_enabled flag, the bookmarked flag and the
 * click action, all nullable and without defaults.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData

data class BookmarkData(
        @Expose
        @SerializedName("is_enabled")
        val isEnabled: Int?,

        @Expose
        @SerializedName("bookmarked")
        val bookmarked: Boolean?,

        @Expose
        @SerializedName("click_action")
        val actionItemData: ActionItemData?)
