/*
 * Groups optional scheduling and gift parameters parsed from the order_scheduling and gift JSON
 * keys; each is null when its key is missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import java.io.Serializable

data class AppContextualParams(
    @Expose
    @SerializedName("order_scheduling")
    val schedulingData: SchedulingAppContextualParamsData? = null,

    @Expose
    @SerializedName("gift")
    val gift: GiftingContextualParamsData? = null
) : Serializable
