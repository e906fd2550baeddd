package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.GalvotroCartActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * GalvotroCartActionData.
 */
class GalvotroCartActionDataToken : TypeToken<GalvotroCartActionData?>()
