package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.CallAction

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * CallAction.
 */
class CallActionToken : TypeToken<CallAction?>()
