package app.action.types

import com.application.zomato.newRestaurant.models.data.v14.action.BrunchActionData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * BrunchActionData.
 */
class BrunchActionDataToken : TypeToken<BrunchActionData?>()
