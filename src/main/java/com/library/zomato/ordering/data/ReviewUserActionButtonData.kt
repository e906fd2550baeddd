/*
 * Extends BaseUserActionButtonData with a reviewed flag and an optional badge string.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewUserActionButtonData : BaseUserActionButtonData() {

    /**
     * Stays false when the key is missing, because Gson runs the no-arg constructor, but an
     * explicit JSON null sets it to null.
     */
    @SerializedName("reviewed")
    @Expose
    var reviewed: Boolean? = false


    @SerializedName("badge")
    @Expose
    var badge: String? = null
}
