package com.library.zomato.ordering.nutrition.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Open so subclasses can add fields. Gson sets these vals reflectively; each stays null if absent.
 */
open class NutritionStoreMetaData : Serializable {

    @SerializedName("currency")
    @Expose
    val currency: String? = null

    @SerializedName("currency_affix")
    @Expose
    val currencyAffix: String? = null

    /** The store's delivery fee, which the host reads through the nutrition bridge. */
    @SerializedName("delivery_fee")
    @Expose
    val deliveryFee: Double? = null
}
