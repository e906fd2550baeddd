/*
 * Subclassing TypeToken keeps ShareActionData available at runtime for Gson to deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.ShareActionData

class ShareActionDataToken : TypeToken<ShareActionData>() {}
