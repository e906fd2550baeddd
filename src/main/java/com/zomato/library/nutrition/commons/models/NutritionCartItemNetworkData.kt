/*
 * Gson model of one network cart entry: an SKU id plus its variants, each left null when absent.
 */
package com.zomato.library.nutrition.commons.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NutritionCartItemNetworkData (
    @SerializedName("sku_id")   @Expose val skuId  :  Int? = null,
    @SerializedName("variants") @Expose val variants  :  List<NutritionCartItemVariantNetworkData>? = null
): Serializable
