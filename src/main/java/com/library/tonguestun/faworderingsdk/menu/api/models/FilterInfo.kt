/*
 * Gson model that groups a modal filter and a list of rail filters. Each stays null when its key
 * is missing from the JSON.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterInfo(
    @Expose
    @SerializedName("modal_filters")
    val modalFilters: ModalFilter? = null,

    @Expose
    @SerializedName("rail_filters")
    val railFilters: List<RailFilter>? = null
) : Serializable
