package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.UpdateLocationClickActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * UpdateLocationClickActionData.
 */
class UpdateLocationClickActionDataToken : TypeToken<UpdateLocationClickActionData?>()
