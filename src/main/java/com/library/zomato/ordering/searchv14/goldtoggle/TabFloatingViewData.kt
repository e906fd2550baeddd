/*
 * Describes one floating view on a tab: an id, a type, a payload typed only as Any, and an
 * optional Config. Gson builds it through the adapter named below instead of through field
 * annotations.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import com.google.gson.annotations.JsonAdapter
import com.library.zomato.ordering.home.data.TabFloatingViewJsonDeserializer

import java.io.Serializable

/**
 * With this annotation, Gson hands all parsing of this type to TabFloatingViewJsonDeserializer, so
 * the fields need no SerializedName keys.
 */
@JsonAdapter(TabFloatingViewJsonDeserializer::class)
data class TabFloatingViewData(
        val floatingViewId: String? = null,
        val floatingViewType: String? = null,
        val floatingViewData: Any? = null,
        val config: Config? = null
) : Serializable {
    /**
     * JSON key names for the config, id and type entries, shared by name.
     */
    companion object {
        const val CONFIG = "config"
        const val ID = "id"
        const val TYPE = "type"
    }

    override fun toString(): String {
        return "TabFloatingViewData(floatingViewId=$floatingViewId, floatingViewType=$floatingViewType, floatingViewData=$floatingViewData, config=$config)"
    }
}
