/*
 * Mutable holder for a web view URL, navigation bar type, title and track id, each read from its
 * own JSON key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtraData {

    @Expose
    @SerializedName("webview_url")
    var webviewUrl: String = ""

    @Expose
    @SerializedName("navigation_bar_type")
    var navigationBarType: String = "opaque"

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("track_id")
    var trackId: String = ""
}
