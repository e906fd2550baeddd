package app.action.types

import com.application.zomato.lorneVio.success.models.LorneVioGoldRatingActionData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * LorneVioGoldRatingActionData.
 */
class LorneVioGoldRatingActionDataToken : TypeToken<LorneVioGoldRatingActionData?>()
