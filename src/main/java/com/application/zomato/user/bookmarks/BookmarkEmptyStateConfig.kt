/*
 * Gson-mapped, Serializable model for a bookmarks empty state: an optional title, subtitle and
 * action button, each left null when its key is absent from the JSON.
 */
package com.application.zomato.user.bookmarks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class BookmarkEmptyStateConfig(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,

        @SerializedName("action_button")
        @Expose
        var buttonData: BookmarksButtonData? = null
) : Serializable
