/*
 * Nullable URLs and a title for a web view, plus popup URL, duration and request type, mapped from
 * JSON keys; Serializable, so it can go into a Bundle whole.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionWebViewData(
    @Expose @SerializedName("checkout_url") val checkoutURL: String?,
    @Expose @SerializedName("listen_url") val listenURL: String?,
    @Expose @SerializedName("title") val webViewTitle: String?,
    @Expose @SerializedName("popup_url") val popupURL: String?,
    @Expose @SerializedName("popup_duration") val popupDuration: Int?,
    @Expose @SerializedName("popup_request_type") val popupRequestType: String?) : Serializable
