/*
 * Holds the timeline section of a CrystalResponseV2: a top tracker snippet, a list of status
 * snippets, a blur image and a footer snippet. Every field is nullable, so any key may be missing
 * from the JSON.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.data.image.ImageData

import java.io.Serializable

/**
 * topTracker is the only var, so it alone can be swapped after parsing. blurTimelineImage is read
 * from the key "blur_timeline_data".
 */
data class TimelineDataV2(
    @SerializedName("top_tracker") @Expose var topTracker: CrystalSnippetDataType6?,
    @SerializedName("order_status_timeline_data") @Expose val orderStatusTimelineData: List<CrystalSnippetItemsData>?,
    @SerializedName("blur_timeline_data") @Expose val blurTimelineImage: ImageData?,
    @SerializedName("footer_data") @Expose val footerData: CrystalSnippetDataType1?
) : Serializable
