/*
 * Subclassing TypeToken keeps SaveToCollectionActionData available at runtime for Gson to
 * deserialize.
 */
package app.action.types

import com.application.zomato.bookmarks.data.SaveToCollectionActionData
import com.google.gson.reflect.TypeToken

class SaveToCollectionActionDataToken : TypeToken<SaveToCollectionActionData>()
