/*
 * Header entry with a type string and untyped data; Gson parses it through the attached
 * deserializer instead of by reflection.
 */
package app.snippet.bglayout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.HeaderJsonDeserializer

@JsonAdapter(HeaderJsonDeserializer::class)
data class SnippetHeaderResponseData(
    @SerializedName("type") @Expose val type: String?,
    val data : Any?
) {
    companion object
}
