/*
 * Feed row model carrying a nullable list of FeedTagData from the feed_tags key, a collapse flag
 * and post identifiers, typed as a recycler item that is also an ActionHolder.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.social.snippet.PostIdentifiable

data class HorizontalTagsSnippetData(
    @Expose
    @SerializedName("feed_tags")
    val feedTags: List<FeedTagData>?,
    var isCollapsed: Boolean = true,
    override var postId: String?,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var feedPostTrackingDataList: List<TrackingData>? = null
) : UniversalRvData, ActionHolder, PostIdentifiable
