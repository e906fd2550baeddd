/*
 * Gson model of a feed snippet with a title, a subtitle, an image, a rating, a right icon,
 * horizontal subtitle items and a right toggle button, exposed to shared UI code through the
 * holder and provider interfaces it implements. The class is open, so subclasses can extend it.
 * The post identity fields and the tracking list have no @SerializedName or @Expose, unlike the
 * JSON-backed fields, and start null. arePostsSame hands identity checks to ListUtils, and getId
 * digs a user id out of the toggle button.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.feed.model.clickaction.FeedLikeFollowClickAction
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.social.snippet.PostIdentifiable
import app.social.snippet.SocialSnippet
import app.rescard.data.HasRightToggleButton
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder
import app.ui.snippet.layout.LayoutConfigProvider
import f.j.b.f.h.a.um
import lib.common.helpers.feed.posts.utils.ListUtils

open class FeedPersonSnippetData : BaseSnippetData(), UniversalRvData, TitleHolder, ImageHolder, ActionHolder,
        PostIdentifiable, LayoutConfigProvider, HasRightToggleButton{

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null

    /**
     * Read from the horizontal_subtitles1 key, not from horizontal_subtitles.
     */
    @SerializedName("horizontal_subtitles1")
    @Expose
    var horizontalSubtitles: List<SocialSnippet>? = null

    @SerializedName("toggle_button")
    @Expose
    override var rightToggleButton: ToggleButtonData? = null

    @SerializedName("image")
    @Expose
    override var imageData: ImageData? = null

    /**
     * Post identity is the shared ListUtils.isSamePost check with this snippet and the id.
     */
    override fun arePostsSame(id: String) = ListUtils.isSamePost(this, id)

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null

    @SerializedName("rating_snippet")
    @Expose
    var ratingData: RatingSnippetItemData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitleData: TextData? = null

    @SerializedName("right_icon")
    @Expose
    var rightIcon: IconData? = null

    override var postId: String? = null

    override var experienceId: String? = null

    override var resId: String? = null

    override var reviewId: String? = null

    override var feedPostTrackingDataList: List<TrackingData>? = null

    /**
     * Each instance gets its own fresh LayoutConfigData, so the property starts non-null.
     */
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    /**
     * Returns userId only when the toggle button's click action data is a
     * FeedLikeFollowClickAction; a missing button, action or data, or any other ActionData class,
     * gives null.
     */
    fun getId(): String? {
        return ((rightToggleButton?.clickAction?.actionData as? FeedLikeFollowClickAction)?.userId)
    }
}
