package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.APICallMultiActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * APICallMultiActionData.
 */
class APICallMultiActionDataToken : TypeToken<APICallMultiActionData?>()
