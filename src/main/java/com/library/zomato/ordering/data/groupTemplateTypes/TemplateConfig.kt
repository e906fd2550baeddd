/*
 * Holds a group template's type string and its parsed payload. The JsonAdapter annotation makes
 * Gson parse this class through GroupTemplateJsonDeserializer, which picks the class of
 * groupTemplateData from that type.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(GroupTemplateJsonDeserializer::class)
data class TemplateConfig(
    @SerializedName(GROUP_TEMPLATE_TYPE_KEY)
    @Expose
    val groupTemplateType: String? = null,

    @SerializedName(GROUP_TEMPLATE_DATA_KEY)
    @Expose
    val groupTemplateData: Any?
) : Serializable {
    companion object {
        const val GROUP_TEMPLATE_TYPE_KEY = "group_template_type"
        const val GROUP_TEMPLATE_DATA_KEY = "data"
    }
}
