/*
 * Top-level template description that combines the per-state colour config with per-item configs.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseTemplateType(
    // Expose fields
    @SerializedName("color_config")
    @Expose
    val colorConfig: BaseTemplateColorConfig?,

    @SerializedName("item_config")
    @Expose
    val itemConfig: Map<String, BaseTemplateMetaDataConfig>?
) : Serializable
