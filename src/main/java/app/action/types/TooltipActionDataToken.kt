package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.tooltip.TooltipActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * TooltipActionData.
 */
class TooltipActionDataToken : TypeToken<TooltipActionData?>()
