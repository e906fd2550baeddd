/*
 * Subclassing TypeToken keeps NutritionMenuItemSheetActionData available at runtime so Gson can
 * deserialize it.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.nutrition.models.NutritionMenuItemSheetActionData

class NutritionMenuItemSheetActionDataToken : TypeToken<NutritionMenuItemSheetActionData>()
