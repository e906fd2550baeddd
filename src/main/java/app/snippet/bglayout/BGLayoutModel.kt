/*
 * Holds one untyped value that Gson parses through the attached deserializer instead of by
 * reflection.
 */
package app.snippet.bglayout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutDeserializer

@JsonAdapter(BGLayoutDeserializer::class)
data class BGLayoutModel(@SerializedName("type") @Expose val bgLayoutData : Any? = null) {
    companion object
}
