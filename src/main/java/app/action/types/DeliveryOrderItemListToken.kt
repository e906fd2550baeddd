package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.garsario.reviews.api.model.DeliveryOrderItemData

/**
 * The token captures List<DeliveryOrderItemData> for the unrated orders snippet.
 */
class DeliveryOrderItemListToken : TypeToken<List<DeliveryOrderItemData>>()
