/*
 * Gson model for the reply the feed endpoints share: a page of snippet results with paging, timing
 * and status fields.
 */
package com.library.zomato.ordering.feed.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * enableComments is a non-null Boolean, so when the key is missing it ends up false whether or not
 * Gson runs the Kotlin default.
 */
data class FeedAPIResponse(
    @SerializedName("has_more")
    @Expose
    val hasMore: Boolean?,
    @SerializedName("enable_comments")
    @Expose
    val enableComments: Boolean = false,
    @SerializedName("start")
    @Expose
    val start: Int?,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>?,
    @SerializedName("api_time_ms")
    @Expose
    val apiTimeMs: Int?,
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
)
