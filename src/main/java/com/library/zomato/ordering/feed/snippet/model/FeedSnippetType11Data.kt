/*
 * Holds one feed row that shows a comment: a title, two subtitles, an image, a tag, a comment id
 * and a long-press action, read from JSON under their serialized names. It also carries the post
 * and layout fields that PostIdentifiable and LayoutConfigProvider require, and it matches a row
 * to a post id through ListUtils.isSamePost.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.social.snippet.PostIdentifiable
import app.ui.snippet.layout.LayoutConfigProvider
import lib.common.helpers.feed.posts.utils.ListUtils

data class FeedSnippetType11Data(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData?,
    @Expose @SerializedName("subtitle2") var subtitle2Data: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("comment_id") var commentId: String?,
    @Expose @SerializedName("long_press_action") val longClickAction: ActionItemData? = null,
    @Expose @SerializedName("is_management_comment") val isManagementComment: Boolean = false,
    var isEditing: Boolean = false,
    override var postId: String? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null,
    var currentStatus: Int = 3,
    var buttonData: ButtonData? = null
) : UniversalRvData, PostIdentifiable, LayoutConfigProvider {

    /**
     * Passes this object, as a PostIdentifiable, to ListUtils.isSamePost so that the shared rule
     * decides whether the row belongs to the post with this id.
     */
    override fun arePostsSame(id: String): Boolean {
        return ListUtils.isSamePost(this, id)
    }
}
