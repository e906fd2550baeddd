/*
 * Pairs the up and down recommendation entries read from the JSON keys up and down, and exposes
 * the up count as thumbsUp.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendationStatus(@SerializedName("up")
                                @Expose
                                var upType: RecommendationType?,
                                @SerializedName("down")
                                @Expose
                                var downType: RecommendationType?) : Serializable {

    /**
     * Reads 0 when upType is null. Writing then does nothing, so setting 5 on a null upType still
     * reads back 0.
     */
    var thumbsUp: Int
        get() = if(upType == null) 0 else upType!!.count
        set(value) = if(upType == null) {
        } else {
            upType!!.count = value
        }
}
