/*
 * Subclassing TypeToken keeps RemoveCollectionActionData available at runtime for Gson to
 * deserialize.
 */
package app.action.types

import com.application.zomato.bookmarks.data.RemoveCollectionActionData
import com.google.gson.reflect.TypeToken

class RemoveCollectionActionDataToken : TypeToken<RemoveCollectionActionData>()
