/*
 * Holds one rating entry as a type string plus untyped data; Gson builds it through
 * RatingItemJsonDeserializer instead of matching fields by name.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(RatingItemJsonDeserializer::class)
data class RatingSnippetItemData(
    var ratingType: String? = null,
    var ratingData: Any? = null
) : Serializable {

    companion object {
        const val TYPE = "type"
    }
}
