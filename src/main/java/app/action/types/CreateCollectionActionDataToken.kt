package app.action.types

import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * CreateCollectionActionData.
 */
class CreateCollectionActionDataToken : TypeToken<CreateCollectionActionData?>()
