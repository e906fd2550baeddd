/*
 * Serializable holder for one optional res_id value that Gson fills from the res_id key and leaves
 * null when that key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantOpenGalleryData(
    @SerializedName("res_id")
    @Expose
    val resId: String? = null
) : Serializable
