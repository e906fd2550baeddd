/*
 * Subclassing TypeToken keeps RemoveAllInCollectionActionData available at runtime so Gson can
 * deserialize it.
 */
package app.action.types

import com.application.zomato.bookmarks.data.RemoveAllInCollectionActionData
import com.google.gson.reflect.TypeToken

class RemoveAllInCollectionActionDataToken : TypeToken<RemoveAllInCollectionActionData>()
