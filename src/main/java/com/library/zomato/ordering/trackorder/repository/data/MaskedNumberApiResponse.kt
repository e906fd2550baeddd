/*
 * Gson model that reads the value of the JSON key masked_number.
 */
package com.library.zomato.ordering.trackorder.repository.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MaskedNumberApiResponse(@Expose @SerializedName("masked_number") val maskedNumber: String)
