package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.FilterActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * FilterActionData.
 */
class FilterActionDataToken : TypeToken<FilterActionData?>()
