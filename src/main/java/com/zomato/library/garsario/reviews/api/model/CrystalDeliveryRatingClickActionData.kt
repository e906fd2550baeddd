/*
 * Serializable Gson model holding one optional tab id, read from the "tab_id" key and null when
 * absent.
 */
package com.zomato.library.garsario.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrystalDeliveryRatingClickActionData(
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null
) : Serializable
