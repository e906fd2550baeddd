/*
 * Share details whose setters are private, so values arrive only through Gson's reflective field
 * writes.
 */
package com.zomato.ui.lib.data.video

import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShareData : Serializable {

    @SerializedName("link")
    @Expose
    var link: String? = null
        private set

    @SerializedName("should_show")
    @Expose
    var shouldShow: Int? = null
        private set

    @SerializedName("text")
    @Expose
    var text: String? = null
        private set

    /**
     * Null if link or text is null or empty; otherwise text, a space, then link, so text "Watch"
     * and link "x" give "Watch x".
     */
    val sharableText: String?
        get() = if (TextUtils.isEmpty(link) || TextUtils.isEmpty(text)) null else "$text $link"
}
