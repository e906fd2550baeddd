/*
 * Holds a row of tags for a recycler list, with an icon read from the JSON key "delimiter" and an
 * orientation string.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class MultiTagData(
    @Expose
    @SerializedName("delimiter")
    val iconData: IconData?,

    @Expose
    @SerializedName("items")
    val tagDataList: List<TagData>?,

    @Expose
    @SerializedName("orientation")
    val orientation: String?
) : UniversalRvData
