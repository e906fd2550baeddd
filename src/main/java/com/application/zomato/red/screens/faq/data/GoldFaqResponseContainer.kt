/*
 * Gson wrapper whose response key holds the FAQ payload, and the field stays null when that key is
 * absent.
 */
package com.application.zomato.red.screens.faq.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoldFaqResponseContainer(
    @Expose
    @SerializedName("response")
    val response: GoldFaqResponse?

) : Serializable
