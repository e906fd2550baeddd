package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * AlertActionData.
 */
class AlertActionDataToken : TypeToken<AlertActionData?>()
