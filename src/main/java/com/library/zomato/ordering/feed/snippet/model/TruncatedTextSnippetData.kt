package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.TranslationData
import app.social.snippet.PostIdentifiable
import app.ui.snippet.layout.LayoutConfigProvider

/**
 * A post's review text (feed snippet type 6), shown cut with a "read more" tail while truncated.
 * The title and its translation come from JSON; the id, layout and tracking fields are filled in
 * code, as in the other feed snippets.
 */
data class TruncatedTextSnippetData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("translation_data") val translationData: TranslationData? = null,
    override var postId: String? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null,
) : UniversalRvData, PostIdentifiable, LayoutConfigProvider {

    /** True while only the head of the text shows; the curator sets it from the screen state. */
    var isTruncated: Boolean = true

    /** The review text shown now: the title's text until a translation replaces it. */
    var currentReviewText: String? = null
        get() = field ?: titleData?.text
}
