package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * OpenSearchClickActionData.
 */
class OpenSearchClickActionDataToken : TypeToken<OpenSearchClickActionData?>()
