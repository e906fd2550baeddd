/*
 * Holds the nullable dish id that Gson maps from the "item_id" field.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RateDishAction(@Expose @SerializedName("item_id") val itemId: Int?)
