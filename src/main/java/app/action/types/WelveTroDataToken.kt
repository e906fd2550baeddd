package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.WelveTroData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * WelveTroData.
 */
class WelveTroDataToken : TypeToken<WelveTroData>() {}
