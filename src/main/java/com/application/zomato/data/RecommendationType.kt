/*
 * Carries one recommendation direction, read from the JSON keys count, string and images. Its
 * count is mutable because RecommendationStatus.thumbsUp writes into it.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendationType(@SerializedName("count")
                              @Expose
                              var count: Int,
                              @SerializedName("string")
                              @Expose
                              var string: String?,
                              @SerializedName("images")
                              @Expose
                              var images: ArrayList<String>): Serializable
