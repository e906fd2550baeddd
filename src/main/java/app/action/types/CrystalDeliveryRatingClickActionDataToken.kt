package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.garsario.reviews.api.model.CrystalDeliveryRatingClickActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * CrystalDeliveryRatingClickActionData.
 */
class CrystalDeliveryRatingClickActionDataToken : TypeToken<CrystalDeliveryRatingClickActionData?>()
