/*
 * Wraps an OpenGalleryActionData under the response key, together with the status and message
 * strings from the same JSON reply.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All three fields are nullable, so a reply without a response key yields a null
 * openGalleryActionDataResponse.
 */
data class OpenGalleryActionDataCommonResponse(
        @Expose @SerializedName("response") val openGalleryActionDataResponse: OpenGalleryActionData?,
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("message") val message: String?
) : Serializable
