package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.garsario.model.AlertData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * AlertData.
 */
class AlertDataToken : TypeToken<AlertData?>()
