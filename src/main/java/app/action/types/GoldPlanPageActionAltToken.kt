package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData

/**
 * Payload of open_pro_plan_page; the same model as open_gold_plan_page.
 */
class GoldPlanPageActionAltToken : TypeToken<GoldPlanPageActionData?>()
