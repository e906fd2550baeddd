/*
 * Share title and URL from JSON, both nullable and without defaults.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareData(
    @SerializedName("title") @Expose var title: String?,
    @SerializedName("url") @Expose var url: String?
)
