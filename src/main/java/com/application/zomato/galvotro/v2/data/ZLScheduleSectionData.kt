/*
 * Gson-mapped model for one schedule section entry, holding title and two subtitles, two tags, an
 * image, video data and a click action. It implements UniversalRvData so it can sit in lists typed
 * by that interface.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * All eight fields are nullable with no defaults, so Kotlin callers must pass every argument. Gson
 * fills the fields directly from the matching JSON keys, so a missing key leaves its field null.
 * Being a data class, equality and copy cover all eight fields.
 */
data class ZLScheduleSectionData(
        @SerializedName("title") @Expose val title: TextData?,
        @SerializedName("subtitle1") @Expose val subtitle1: TextData?,
        @SerializedName("subtitle2") @Expose val subtitle2: TextData?,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
        @SerializedName("tag1") @Expose val tag1: TagData?,
        @SerializedName("tag2") @Expose val tag2: TagData?,
        @SerializedName("image") @Expose val image: ImageData?,
        @SerializedName("video_data") @Expose val videoData: NetworkVideoData?
) : UniversalRvData, Serializable
