/*
 * Captures ApplyPromoActionData for Gson; resolveType returns it for apply_promo.
 */
package app.action.types

import com.application.zomato.gold.newgold.cart.models.ApplyPromoActionData
import com.google.gson.reflect.TypeToken

class ApplyPromoToken : TypeToken<ApplyPromoActionData?>()
