/*
 * Groups a template's colours by state (selected, available and unavailable). Each state is a
 * nullable BaseTemplateColorConfigData read from the matching JSON key, and the whole group is
 * Serializable.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseTemplateColorConfig(
    // Expose fields
    @SerializedName("selected")
    @Expose
    val selected: BaseTemplateColorConfigData?,

    @SerializedName("available")
    @Expose
    val available: BaseTemplateColorConfigData?,

    @SerializedName("unavailable")
    @Expose
    val unavailable: BaseTemplateColorConfigData?
) : Serializable
