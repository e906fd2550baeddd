package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.commons.DineCloseCartActionData

/**
 * Payload of dine_close_cart.
 */
class DineCloseCartActionDataToken : TypeToken<DineCloseCartActionData?>()
