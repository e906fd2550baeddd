/*
 * Gson model for a banner's link target: a URL, a deep link, an external URL and the linked
 * object's id and type.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BannerAttribute : Serializable {
    /**
     * Each field starts null and stays null when its JSON key is absent.
     */
    @SerializedName("url")
    @Expose
    val url: String? = null

    @SerializedName("deep_link")
    @Expose
    val deepLinkUrl: String? = null

    @SerializedName("external_url")
    @Expose
    val externalUrl: String? = null

    @SerializedName("linkable_id")
    @Expose
    val linkableId: String? = null

    @SerializedName("linkable_type")
    @Expose
    val linkableType: String? = null
}
