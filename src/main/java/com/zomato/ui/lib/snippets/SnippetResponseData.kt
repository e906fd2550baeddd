/*
 * Top-level snippet record made of an id, layout settings, untyped snippet data and per-snippet
 * config, each tied to a JSON key from the companion object. The JsonAdapter annotation makes Gson
 * hand this type to SnippetJsonDeserializer rather than to its reflective field mapping. The class
 * is open, so other types can extend it.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import java.io.Serializable

@JsonAdapter(SnippetJsonDeserializer::class)
open class SnippetResponseData(
        @SerializedName(ID_KEY)
        @Expose
        val id: String?,
        @SerializedName(LAYOUT_DATA_KEY)
        @Expose
        val layoutData: LayoutData?,
        @SerializedName(DATA_KEY)
        @Expose
        val snippetData: Any?,
        @SerializedName(SNIPPET_DATA_KEY)
        @Expose
        val snippetConfig: SnippetConfig?
) : Serializable {
    companion object {
        const val ID_KEY = "id"
        const val LAYOUT_DATA_KEY = "layout_config"
        const val DATA_KEY = "data"
        /**
         * SNIPPET_DATA_KEY is the "snippet_config" key read into snippetConfig, not the key for
         * snippetData.
         */
        const val SNIPPET_DATA_KEY = "snippet_config"
    }
}
