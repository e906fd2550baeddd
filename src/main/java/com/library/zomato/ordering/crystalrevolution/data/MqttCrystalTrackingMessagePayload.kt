/*
 * Maps the JSON body of an order-tracking message onto Kotlin properties through Gson. Each
 * @SerializedName binds a property to its snake_case key. Every property is nullable, so a key
 * missing from the JSON leaves that property null instead of failing the parse.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each status text arrives under two keys, a plain one and a _v2 one, kept as separate properties.
 * Nothing here chooses between them, so callers must handle either one being null.
 */
data class MqttCrystalTrackingMessagePayload(
    @Expose @SerializedName("order_status_title") val orderStatusTitle: String?,
    @Expose
    @SerializedName("order_status_title_v2")
    val orderStatusTitleV2: String?,
    @Expose
    @SerializedName("order_status_subtitle1")
    val orderStatusSubtitle1: String?,
    @Expose
    @SerializedName("order_status_subtitle1_v2")
    val orderStatusSubtitle1v2: String?,
    @Expose
    @SerializedName("order_status_subtitle2")
    val orderStatusSubtitle2: String?,
    @Expose
    @SerializedName("order_status_subtitle2_v2")
    val orderStatusSubtitle2v2: String?,
    @Expose
    @SerializedName("order_status_subtitle3")
    val orderStatusSubtitle3: String?,
    @Expose
    @SerializedName("order_status_subtitle3_v2")
    val orderStatusSubtitle3v2: String?,
    @Expose
    @SerializedName("order_status_right_tag_text")
    val orderStatusRightTagText: String?,
    @Expose
    @SerializedName("order_status_right_tag_text_v2")
    val orderStatusRightTagTextV2: String?,
    @Expose @SerializedName("progress") val progress: Int?,
    @Expose
    @SerializedName("enable_smoothening")
    val shouldEnableSmoothening: Boolean?,
    @Expose @SerializedName("markers") val markers: ArrayList<MarkerData>?,
    @Expose @SerializedName("paths") val paths: ArrayList<MapPathData>?
)
