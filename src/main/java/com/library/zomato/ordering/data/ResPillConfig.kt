/*
 * Configures pills: whether enable_scroll is on, and an optional max_pill_limit that stays mutable
 * after parsing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResPillConfig(
        @SerializedName("enable_scroll")
        @Expose
        val enableScroll: Boolean,
        @SerializedName("max_pill_limit")
        @Expose
        var maxPillLimit: Int?
)
