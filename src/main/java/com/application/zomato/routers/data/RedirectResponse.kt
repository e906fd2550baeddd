/*
 * Holds the redirect reply; deeplink stays null when absent, which RedirectCallback treats as
 * failure.
 */
package com.application.zomato.routers.data

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RedirectResponse(
        @SerializedName("deeplink")
        @Expose
        val deeplink: String? = null
)
