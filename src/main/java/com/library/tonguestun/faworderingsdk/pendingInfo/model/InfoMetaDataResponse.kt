package com.library.tonguestun.faworderingsdk.pendingInfo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.refercompany.persistence.FwFormData
import java.io.Serializable

/**
 * The pending-info page: the info icon type, title and description, the benefits, the action
 * buttons and the form of details still to give.
 */
data class InfoMetaDataResponse(
    @Expose @SerializedName("info_icon_type") val infoIconType: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("benefits") val benefits: List<Benefit>? = null,
    @Expose @SerializedName("action") val action: List<ButtonData>? = null,
    @Expose @SerializedName("form") val form: FwFormData? = null
) : Serializable
