package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.ChangeAppLocationData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * ChangeAppLocationData.
 */
class ChangeAppLocationDataToken : TypeToken<ChangeAppLocationData?>()
