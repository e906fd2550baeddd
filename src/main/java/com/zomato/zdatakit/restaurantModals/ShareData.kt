/*
 * Gson model for share text, a link and a should_show flag, readable but not settable from
 * outside.
 */
package com.zomato.zdatakit.restaurantModals

import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShareData : Serializable {
    @Expose
    @SerializedName("text")
    var text: String? = null
        private set

    @Expose
    @SerializedName("link")
    var link: String? = null
        private set

    @Expose
    @SerializedName("should_show")
    var shouldShow: Int? = null
        private set

    /**
     * Returns null unless both link and text are non-empty; text "Hi" and link "L" give "Hi L".
     */
    fun getSharableText(): String? {
        return if (TextUtils.isEmpty(link) || TextUtils.isEmpty(text)) {
            null
        } else return "$text $link"
    }
}
