package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.nutrition.models.NutritionMenuItemActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * NutritionMenuItemActionData.
 */
class NutritionMenuItemActionDataToken : TypeToken<NutritionMenuItemActionData?>()
