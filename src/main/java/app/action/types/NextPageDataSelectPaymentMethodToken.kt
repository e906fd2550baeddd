package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * NextPageDataSelectPaymentMethod.
 */
class NextPageDataSelectPaymentMethodToken : TypeToken<NextPageDataSelectPaymentMethod?>()
