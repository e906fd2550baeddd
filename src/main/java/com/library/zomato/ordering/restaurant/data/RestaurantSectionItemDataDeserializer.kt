/*
 * Chooses the concrete class for one section item while parsing. The item's "type" string goes to
 * the SDK delegate's type token provider, and the same JSON is then parsed into the returned type
 * with the shared ResponseParser Gson.
 */
package com.library.zomato.ordering.restaurant.data

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.ordering.common.OrderSDK
import java.lang.reflect.Type

class RestaurantSectionItemDataDeserializer : JsonDeserializer<BaseRestaurantSectionItemData> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseRestaurantSectionItemData? {
        if (json !is JsonObject || !json.has("type")) {
            return null
        }
        val sectionType = json["type"].asString
        // Returns null when there is no delegate, no provider, or no token for that type.
        val typeToken = OrderSDK.getInstance().sdkDelegate?.typeTokenProvider?.getTypeToken(sectionType) ?: return null

        return ResponseParser.gson.fromJson(json, typeToken)
    }
}
