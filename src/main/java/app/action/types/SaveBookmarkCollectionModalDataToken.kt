package app.action.types

import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * SaveBookmarkCollectionModalData.
 */
class SaveBookmarkCollectionModalDataToken : TypeToken<SaveBookmarkCollectionModalData?>()
