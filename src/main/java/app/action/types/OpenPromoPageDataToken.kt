package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.newpromos.view.model.OpenPromoPageData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * OpenPromoPageData.
 */
class OpenPromoPageDataToken : TypeToken<OpenPromoPageData?>()
