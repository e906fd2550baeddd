/*
 * Holds a recommendation's numeric state with a title and subtitle. These start as 0 and empty
 * strings until filled from JSON.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserRecommendation : Serializable {
    @SerializedName("state")
    @Expose
    var state = 0

    @SerializedName("title")
    @Expose
    var title = ""

    @SerializedName("subtitle")
    @Expose
    var subtitle = ""
}
