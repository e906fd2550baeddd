package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.CustomAlertV2ActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * CustomAlertV2ActionData.
 */
class CustomAlertV2ActionDataToken : TypeToken<CustomAlertV2ActionData?>()
