/*
 * Model for a video-and-text snippet that is filled from JSON. Each property carries @Expose, and
 * @SerializedName maps the JSON key, so keys such as "top_image", "bottom_button" and "media" land
 * on image, button and video. The class joins the snippet hierarchy through
 * InteractiveBaseSnippetData and exposes its subtitle row through HasHorizontalSubtitles.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import app.rescard.data.HasHorizontalSubtitles
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * horizontalSubtitles and ratingSnippetItemData have no default, so Kotlin callers must pass them,
 * even if only as null. Every other property may be left out and then defaults to null.
 */
class VideoTextSnippetDataType1(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("horizontal_subtitles") override val horizontalSubtitles: List<TextData>?,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("top_image") val image: ImageData? = null,
    @Expose @SerializedName("bottom_button") val button: ButtonData? = null,
    @Expose @SerializedName("media") val video: NetworkVideoData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("top_tag") val topTag: TagData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>?
) : InteractiveBaseSnippetData(), UniversalRvData, Serializable, HasHorizontalSubtitles
