/*
 * Subclassing TypeToken keeps RemoveFromCollectionActionData available at runtime for Gson to
 * deserialize.
 */
package app.action.types

import com.application.zomato.bookmarks.data.RemoveFromCollectionActionData
import com.google.gson.reflect.TypeToken

class RemoveFromCollectionActionDataToken : TypeToken<RemoveFromCollectionActionData>()
