/*
 * Wraps a status string and a user_recommendation object. Both stay null until Gson fills them.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserRecommendationResponse {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("user_recommendation")
    @Expose
    var userRecommendation: UserRecommendation? = null
}
