/*
 * Parsed model for a feed snippet made of a subtitle, prefix and suffix texts and a list of
 * horizontal SocialSnippet subtitles, each tied to its JSON key by annotation; ids, layout config
 * and tracking list are unannotated vars.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.social.snippet.PostIdentifiable
import app.social.snippet.SocialSnippet
import lib.common.helpers.feed.posts.utils.ListUtils
import app.ui.snippet.layout.LayoutConfigProvider

/**
 * Implements only the row, post-id and layout-config interfaces, so code expecting title, image or
 * tag holders won't treat it as one.
 */
data class FeedSnippetType9Data(
    @Expose @SerializedName("subtitle1") val subtitleData: TextData?,
    @Expose @SerializedName("prefix_text") val prefixText: TextData?,
    @Expose @SerializedName("suffix_text") val suffixText: TextData?,
    @Expose @SerializedName("horizontal_subtitles1") val horizontalSubtitles: List<SocialSnippet>?,
    override var postId: String?,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null,
) : UniversalRvData, PostIdentifiable, LayoutConfigProvider {
    /**
     * Post matching is delegated to ListUtils.isSamePost, as in the other snippet.
     */
    override fun arePostsSame(id: String) = ListUtils.isSamePost(this, id)
}
