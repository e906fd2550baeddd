/*
 * Abstract base for merchant posts that keeps its share data private; subclasses reach it only
 * through showShareUrl and getShareMessage.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

abstract class MerchantPost : Serializable {

    @SerializedName("share_data")
    @Expose
    private var shareData: ShareData? = null

    /**
     * False when share data or should_show is missing; any non-zero value, such as 2, means true.
     */
    val showShareUrl: Boolean
        get() = if (shareData != null && shareData!!.shouldShow != null) shareData!!.shouldShow!! != 0 else false

    /**
     * A missing text or link becomes empty, so with no share data the result is a single space.
     */
    fun getShareMessage(): String {
        return (if (shareData != null) shareData!!.text ?: "" else "") + " " + if (shareData != null) shareData!!.link ?: "" else ""
    }
}
