/*
 * Pairs a snippet's layout config with its payload, and Gson builds it only through
 * SnippetJsonDeserializerVideo.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

@JsonAdapter(SnippetJsonDeserializerVideo::class)
open class VideoSnippetResponseDataWrapper (
    @SerializedName(LAYOUT_DATA_KEY)
    @Expose
    val layoutData: LayoutData?,

    @SerializedName(DATA_KEY)
    @Expose
    val snippetData: Any?

): Serializable {
    companion object {
        const val LAYOUT_DATA_KEY = "layout_config"
        /**
         * The deserializer tries this key for the payload first, then falls back to a key named
         * after the snippet type.
         */
        const val DATA_KEY = "data"
    }
}
