/*
 * Holds a server-described API call as a type string plus a payload whose class depends on that
 * type, built by the custom Gson deserialiser.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(APIDataDeserialiser::class)
data class APIData(
        @SerializedName(TYPE)
        @Expose
        val apiType: String? = null,
        val data: Any? = null
) : Serializable {

    companion object {
        const val TYPE = "type"
    }
}
