/*
 * Holds a type and a payload whose class depends on that type. @JsonAdapter makes Gson parse this
 * class with SuccessDataDeserialiser.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(SuccessDataDeserialiser::class)
data class SuccessData(
    val type: String? = null,
    val data: Any? = null
) : Serializable {
    companion object {
        const val TYPE = "type"
        const val ALERT = "alert"
    }
}
