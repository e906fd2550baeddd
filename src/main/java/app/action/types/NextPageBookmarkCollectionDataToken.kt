package app.action.types

import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * NextPageBookmarkCollectionData.
 */
class NextPageBookmarkCollectionDataToken : TypeToken<NextPageBookmarkCollectionData?>()
