/*
 * Gson model for audio media carrying an optional url, built with no arguments when none is given.
 */
package com.zomato.ui.android.restaurantCarousel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData

class AudioMediaData @JvmOverloads constructor(
    @SerializedName("url") @Expose val url: String? = null
) : BaseTrackingData()
