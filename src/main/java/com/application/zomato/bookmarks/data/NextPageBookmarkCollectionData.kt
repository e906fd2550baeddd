/*
 * Gson model of one next-page bookmark collection response: status, message, a res_id, a title, a
 * page size, item rows and a footer. It is also usable as an ActionData payload.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import app.bookmarks.collection.json.NextPageBookmarkCollectionItem

data class NextPageBookmarkCollectionData(
        @Expose @SerializedName("status")
        val status: String? = null,
        @Expose @SerializedName("message")
        val message: String? = null,
        @Expose @SerializedName("res_id")
        val resId : String? = null,
        @Expose @SerializedName("title")
        val pageTitle : TextData? = null,
        @Expose @SerializedName("page_size")
        val size: String? = null,
        @Expose @SerializedName("items")
        val pageItems: List<NextPageBookmarkCollectionItem>? = null,
        @Expose @SerializedName("footer")
        val footerSection: NextPageBookmarkCollectionFooterSection? = null):BaseTrackingData(), ActionData
