package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The stories API's reply: its status ("success" when it worked), a message, and the story details.
 */
data class AldaNorAPIData(
    @SerializedName("status")
    @Expose
    val staus: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("response")
    @Expose
    val storyDetailsResponse: AldaNorResponseData? = null
) : Serializable
