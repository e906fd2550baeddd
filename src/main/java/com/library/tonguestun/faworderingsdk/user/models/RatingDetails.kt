/*
 * Gson model of the rating prompt details, grouping rating info, a header, a mandatory flag and an
 * untyped action.
 */
package com.library.tonguestun.faworderingsdk.user.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RatingDetails : Serializable {

    @Expose
    @SerializedName("rating_info")
    var ratingInfo: RatingInfoData? = null
        private set

    @Expose
    @SerializedName("header")
    var header: RatingHeader? = null
        private set

    /**
     * Has a public setter, unlike the other fields, so callers may change it after parsing.
     */
    @Expose
    @SerializedName("mandatory")
    var mandatory: Boolean? = null

    /**
     * Typed Any, so Gson fills it with generic maps, lists, strings or doubles rather than a
     * specific model.
     */
    @Expose
    @SerializedName("action")
    var action: Any? = null
        private set

}
