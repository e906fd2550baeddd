/*
 * Cart cache settings read from JSON: a debounce time and a ttl. Both are optional and stay null
 * when the response omits them.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartCacheConfig(
    @Expose
    @SerializedName("debounce_time")
    val debounceTime: Long? = null,

    @Expose
    @SerializedName("ttl")
    val ttl: Long? = null
) : Serializable
