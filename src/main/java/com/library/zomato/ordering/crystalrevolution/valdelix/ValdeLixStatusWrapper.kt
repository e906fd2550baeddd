/*
 * Gives Gson the outer object whose response key holds the status reply.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing response key leaves response null.
 */
data class ValdeLixStatusWrapper(
    @SerializedName("response")
    @Expose
    val response: ValdeLixStatusResponse? = null

): Serializable
