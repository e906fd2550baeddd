/*
 * Describes one advertisement in the order-status response: an id, image URL, description and an
 * optional ActionButtonData for its action, all null when absent.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Advertisement(

    @Expose
    @SerializedName("id")
    val advertisementId: String? = null,

    @Expose
    @SerializedName("image_url")
    val imageUrl: String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null,

    @Expose
    @SerializedName("action")
    val action: ActionButtonData? = null

) : Serializable
