/*
 * Captures RemovePromoActionData for Gson; resolveType returns it for remove_promo.
 */
package app.action.types

import com.application.zomato.gold.newgold.cart.models.RemovePromoActionData
import com.google.gson.reflect.TypeToken

class RemovePromoToken : TypeToken<RemovePromoActionData?>()
