/*
 * Captures ProOrderBuyProResult for Gson; resolveType returns it for o2_buy_pro_result.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult

class ProBuyProResultToken : TypeToken<ProOrderBuyProResult?>()
