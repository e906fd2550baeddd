/*
 * Feed row model holding a nullable list of toggle buttons read from the horizontal_buttons key,
 * plus post identifiers, layout config and tracking data exposed through the three implemented
 * interfaces.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.social.snippet.PostIdentifiable
import app.ui.snippet.layout.LayoutConfigProvider

data class HorizontalButtonsSnippetData(
    @Expose
    @SerializedName("horizontal_buttons")
    val horizontalButtons: List<ToggleButtonData>?,
    override var postId: String?,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null
) : UniversalRvData, PostIdentifiable, LayoutConfigProvider
