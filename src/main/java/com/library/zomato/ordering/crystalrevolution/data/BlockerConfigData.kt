/*
 * Holds blocker settings parsed by Gson: type, delay and id. Each one is nullable and null by
 * default, and the class is Serializable.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BlockerConfigData(
    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("delay")
    val delay: Float? = null,

    @Expose
    @SerializedName("id")
    val id: String? = null
    ): Serializable
