/*
 * Extends the store metadata with one Gson-mapped flag, which stays false when user_has_addresses
 * is absent.
 */
package com.library.zomato.ordering.nutrition.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NutritionCartMetaData : NutritionStoreMetaData() {
    @Expose
    @SerializedName("user_has_addresses")
    val userHasAddresses: Boolean = false
}
