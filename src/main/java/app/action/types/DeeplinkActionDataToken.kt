package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * DeeplinkActionData.
 */
class DeeplinkActionDataToken : TypeToken<DeeplinkActionData?>()
