/*
 * Carries one restaurant ID, read from JSON key res_id, as a Serializable value.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantAddPhotoData(@SerializedName("res_id") @Expose val resId: String? = null) : Serializable
