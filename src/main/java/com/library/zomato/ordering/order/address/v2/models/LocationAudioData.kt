/*
 * Gson model for a list item with separate upload and display URLs and up to four optional text
 * rows.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Implements UniversalRvData so it can be mixed with other such items; every field defaults to
 * null, so absent JSON keys leave it null.
 */
@Suppress("unused")
data class LocationAudioData(
        @Expose
        @SerializedName("upload_url")
        val uploadUrl: String? = null,

        @Expose
        @SerializedName("display_url")
        val displayUrl: String? = null,

        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("subtitle1")
        val subtitle1: TextData? = null,

        @Expose
        @SerializedName("subtitle2")
        val subtitle2: TextData? = null,

        @Expose
        @SerializedName("subtitle3")
        val subtitle3: TextData? = null
) : UniversalRvData
