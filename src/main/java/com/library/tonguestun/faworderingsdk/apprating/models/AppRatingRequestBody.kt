/*
 * Holds status, rating and a nullable comment as strings, each serialized by Gson under the key in
 * its annotation.
 */
package com.library.tonguestun.faworderingsdk.apprating.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AppRatingRequestBody(
    @SerializedName("status")
    val status: String,
    @SerializedName("rating")
    val rating: String,
    @SerializedName("comment")
    val comment: String?
) : Serializable
