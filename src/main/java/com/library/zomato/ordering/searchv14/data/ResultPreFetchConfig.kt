/*
 * Configures prefetching of search results from the JSON keys shown. Every parameter has a
 * default, so Kotlin generates a no-argument constructor: when Gson uses it, absent keys keep null
 * for the flag and id list and 0 for the TTL and counts.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResultPreFetchConfig(
        @SerializedName("should_disable_prefetching")
        @Expose
        val shouldDisablePrefetching: Boolean? = null,
        @SerializedName("ttl")
        @Expose
        val resultTtl: Long? = 0L,
        @SerializedName("edge_tab_next_prefetch_count")
        @Expose
        val edgeTabPrefetchCount: Int? = 0,
        @SerializedName("mid_tab_prev_next_prefetch_count")
        @Expose
        val midTabPrefetchCount: Int? = 0,
        @SerializedName("force_prefetch_ids")
        @Expose
        val forcedPreFetchIds: List<String>? = null
) : Serializable
