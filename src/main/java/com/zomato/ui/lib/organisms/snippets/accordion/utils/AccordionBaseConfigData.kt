/*
 * Holds accordion settings read by Gson: whether the section can collapse, which icon it shows,
 * and whether it starts expanded.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData

import java.io.Serializable

open class AccordionBaseConfigData : Serializable {

    @SerializedName("is_collapsible")
    @Expose
    val isCollapsible: Boolean? = false

    @SerializedName("icon")
    @Expose
    val accordionIcon: IconData? = null

    /**
     * Unlike the other two fields this is a var, so the expanded state can be changed after
     * parsing.
     */
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = false
}
