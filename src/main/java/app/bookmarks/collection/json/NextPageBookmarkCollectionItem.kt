/*
 * Common type for next-page collection items; Gson reads it through
 * NextPageBookmarkCollectionItemDeserializer.
 */
package app.bookmarks.collection.json

import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionItemDeserializer
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(NextPageBookmarkCollectionItemDeserializer::class)
interface NextPageBookmarkCollectionItem {
    val type: String?
}
