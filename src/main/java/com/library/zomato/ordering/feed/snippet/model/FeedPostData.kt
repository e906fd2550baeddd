/*
 * Gson model of a feed post: its identifiers, a tracking string, a comment total and the list of
 * snippet items it contains.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class FeedPostData(
        @SerializedName("post_id")
        @Expose
        val postId: String?,
        @SerializedName("review_id")
        @Expose
        val reviewId: String?,
        @SerializedName("res_id")
        @Expose
        val resId: String?,
        @SerializedName("experience_id")
        @Expose
        val experienceId: String?,
        @SerializedName("track_data")
        @Expose
        val trackData: String?,
        @SerializedName("total_comments_count")
        @Expose
        val commentCount: Int = 0,
        @SerializedName("items")
        @Expose
        val items: List<SnippetResponseData>?

): BaseSnippetData()
