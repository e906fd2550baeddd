/*
 * Holds one text section of a dashboard card, a title and two subtitles, which Gson reads from
 * JSON.
 */
package com.zomato.library.edition.dashboard.models

import app.ui.snippet.listener.Subtitle2Item
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key subtitle1 fills subtitleData and subtitle2 fills subtitle2Data, and both are
 * properties that Subtitle2Item declares.
 */
data class EditionDashboardCardSectionModel(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData?,
) : Serializable, Subtitle2Item
