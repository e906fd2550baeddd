/*
 * Pairs an alert type string with its parsed payload, and Gson builds it only through
 * CustomAlertV2Deserializer.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * alertData has no serialized name because the deserializer fills it from the key that the type
 * names.
 */
@JsonAdapter(CustomAlertV2Deserializer::class)
data class CustomAlertV2ActionData(@Expose @SerializedName("type") val alertType: String?=null,val alertData: Any?=null) : ActionData
