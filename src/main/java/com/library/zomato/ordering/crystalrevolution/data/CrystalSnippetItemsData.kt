/*
 * Describes one snippet in a crystal list: its type, layout config, snippet config, id, and an
 * untyped snippetData payload.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.util.CrystalJsonDeserializer
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetConfig

import java.io.Serializable

/**
 * Gson parses this type through CrystalJsonDeserializer instead of field reflection, so that
 * deserializer decides how each value is built, including snippetData, which has no
 * SerializedName.
 */
@JsonAdapter(CrystalJsonDeserializer::class)
open class CrystalSnippetItemsData(
    @SerializedName("type") @Expose val type: String?,
    @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?,
    @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig?,
    @SerializedName("id") @Expose val id: String?,
    val snippetData: Any?
) : Serializable {

    /**
     * JSON key names matching the annotated fields, for code that reads the object by key.
     */
    companion object {
        const val SNIPPET_CONFIG_KEY = "snippet_config"
        const val LAYOUT_CONFIG_KEY = "layout_config"
        const val TYPE_KEY = "type"
        const val ID = "id"
    }
}
