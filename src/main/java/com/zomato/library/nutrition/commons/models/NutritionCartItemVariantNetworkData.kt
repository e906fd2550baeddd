/*
 * Gson model pairing a variant id with its variant payload, which
 * NutritionCartVariantData.fromNetwork can turn into the non-null cart form.
 */
package com.zomato.library.nutrition.commons.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NutritionCartItemVariantNetworkData (
    @SerializedName("variant_id")   @Expose val variantId  :  Int? = null,
    @SerializedName("variant_data") @Expose val variantNetworkData  :  NutritionCartNetworkVariantData? = null
): Serializable
