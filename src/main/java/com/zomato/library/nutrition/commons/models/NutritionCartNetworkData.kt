/*
 * Top-level Gson model of a network cart: a nullable list of entries under the items key.
 */
package com.zomato.library.nutrition.commons.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NutritionCartNetworkData (
    @SerializedName("items") @Expose val items  :  List<NutritionCartItemNetworkData>? = null
): Serializable
