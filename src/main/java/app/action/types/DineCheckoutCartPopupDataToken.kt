package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * DineCheckoutCartPopupData.
 */
class DineCheckoutCartPopupDataToken : TypeToken<DineCheckoutCartPopupData?>()
