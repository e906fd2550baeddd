/*
 * Carries a list of gallery images, an index, a dots-indicator flag and an optional API call under
 * api_call_on_tap, and acts as ActionData.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.image.ImageData

/**
 * Only images and apiCallData carry annotations, while index and useDotsIndicator do not;
 * useDotsIndicator is a var that defaults to false.
 */
data class OpenGalleryActionData(@Expose @SerializedName("images") val images: List<ImageData>? = null,
                                 val index: Int? = null,
                                 var useDotsIndicator: Boolean = false,
                                 @Expose @SerializedName("api_call_on_tap") val apiCallData: ApiCallActionData? = null): ActionData
