/*
 * Subclassing TypeToken keeps RemoveBookmarkActionData available at runtime for Gson to
 * deserialize.
 */
package app.action.types

import com.application.zomato.bookmarks.data.RemoveBookmarkActionData
import com.google.gson.reflect.TypeToken

class RemoveBookmarkActionDataToken : TypeToken<RemoveBookmarkActionData>() {}
