/*
 * A limit entry tagged by type. Gson parses it through LimitItemJsonDeserializer, which sets
 * limitData to a GlobalLimitData, a LimitDataWithId or null.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(LimitItemJsonDeserializer::class)
data class LimitItemData(
    @SerializedName(TYPE) @Expose val limitType: String? = null,
    val limitData: Any? = null
): Serializable {
    companion object {
        const val TYPE = "type"
    }
}
