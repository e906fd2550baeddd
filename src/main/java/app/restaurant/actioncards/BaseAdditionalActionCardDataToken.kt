/*
 * Subclasses Gson's TypeToken so the BaseAdditionalActionCardData type is available at runtime for
 * deserialization.
 */
package app.restaurant.actioncards

import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.google.gson.reflect.TypeToken

class BaseAdditionalActionCardDataToken :
    TypeToken<BaseAdditionalActionCardData>()
