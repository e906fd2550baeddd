package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.commons.DineRefreshCartActionData

/**
 * Payload of dining_refresh_cart; the same model as dining_order_option.
 */
class DineRefreshCartActionAltToken : TypeToken<DineRefreshCartActionData?>()
