/*
 * Gson model for a review tag whose identity is its text alone.
 */
package com.zomato.zdatakit.restaurantModals

import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class ReviewTag : Serializable {

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("id")
    @Expose
    var tagId: Int? = null

    @SerializedName("click_action")
    @Expose
    var clickAction: ClickActionData? = null

    @SerializedName("post_key")
    @Expose
    var postKey: String? = null

    /**
     * True when the click action has a type or postKey is non-empty; a click action with a null
     * type counts only through postKey.
     */
    val isClickable: Boolean get() = clickAction?.type != null || !TextUtils.isEmpty(postKey)

    override fun equals(other: Any?): Boolean {
        // Tags with different ids but the same text are equal, which matches hashCode using text
        // only.
        if (super.equals(other)) return true
        if (other !is ReviewTag) return false
        return other.text == text
    }

    override fun hashCode(): Int {
        // A null text hashes to 961, consistent with two null-text tags being equal.
        return 961 + (text?.hashCode() ?: 0)
    }
}
