package app.action.types

import com.application.zomato.gold.newgold.cart.models.ProCartRefreshActionData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * ProCartRefreshActionData.
 */
class ProCartRefreshActionDataToken : TypeToken<ProCartRefreshActionData?>()
