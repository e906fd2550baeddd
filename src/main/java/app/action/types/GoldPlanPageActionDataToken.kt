package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * GoldPlanPageActionData.
 */
class GoldPlanPageActionDataToken : TypeToken<GoldPlanPageActionData?>()
