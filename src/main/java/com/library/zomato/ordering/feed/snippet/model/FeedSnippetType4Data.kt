/*
 * Holds one feed snippet's content parsed from JSON: image, title, two subtitles, click action,
 * right toggle button, rating and tag, each read from the key named in its annotation. The post,
 * review, restaurant and experience ids, layout config and tracking list have no serialization
 * annotations and are declared var, so they can be assigned after the object is built.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.social.snippet.PostIdentifiable
import lib.common.helpers.feed.posts.utils.ListUtils
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.Subtitle2Item
import app.ui.snippet.listener.SubtitledItem
import app.ui.snippet.listener.Taggable
import app.ui.snippet.listener.TitleHolder
import app.ui.snippet.layout.LayoutConfigProvider
import app.ui.recycler.decor.ActionHolder
import app.rescard.data.HasRightToggleButton

/**
 * Implements the holder interfaces so code written against TitleHolder, ImageHolder, Taggable and
 * the rest can read the matching fields without knowing this type; clickAction is a var, so the
 * action can be replaced after parsing.
 */
data class FeedSnippetType4Data(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData?,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: FeedResRatingData?,
    @Expose @SerializedName("tag") override val tagData: TagData?,
    override var postId: String?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
) : UniversalRvData,
    TitleHolder,
    ImageHolder,
    SubtitledItem,
    ActionHolder,
    PostIdentifiable,
    LayoutConfigProvider,
    HasRightToggleButton,
    Subtitle2Item,
    Taggable
{
    // Passes this snippet and the given id to ListUtils.isSamePost; the matching rule lives in
    // that helper.
    override fun arePostsSame(id: String) = ListUtils.isSamePost(this, id)
}
