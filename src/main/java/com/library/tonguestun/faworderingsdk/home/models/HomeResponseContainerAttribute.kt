/*
 * Carries one home response: the snippet list under "data", the "location_prompt" block and the
 * "current_cafe" location.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.location.models.FWLocation

import java.io.Serializable

/**
 * Gson fills each field by its JSON key; an absent key leaves the field null.
 */
data class HomeResponseContainerAttribute(
        @Expose @SerializedName("data") val data: ArrayList<JsonGenericData>?,
        @Expose @SerializedName("location_prompt") val cafeChangePromptData: CafeChangePromptData?,
        @Expose @SerializedName("current_cafe") val currentCafe: FWLocation? = null): Serializable
