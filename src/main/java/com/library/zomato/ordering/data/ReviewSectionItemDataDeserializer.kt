/*
 * Gson deserializer that picks a concrete review-section class from an object's type field and
 * parses the object as that class. deserialize checks the JSON shape, reads type, and maps it
 * through getTypeToken to a full generic Type. It then hands the whole object to
 * ResponseParser.gson. An unknown or missing type yields null rather than an error.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.library.garsario.reviews.display.model.TagPill

import app.network.ResponseParser

import java.lang.reflect.Type

class ReviewSectionItemDataDeserializer : JsonDeserializer<BaseReviewSectionItemData> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseReviewSectionItemData? {

        // Arrays, primitives and objects without a type key all give null here, so such entries
        // reach callers as null.
        if(json !is JsonObject || !json.has("type")) {
            return null
        }

        val type: JsonElement = json.get("type")

        // type must be a JSON primitive, because asString on an object, an array or a JSON null
        // value throws instead of returning null.
        return type.asString.getTypeToken()?.let {
            ResponseParser.gson.fromJson<BaseReviewSectionItemData>(json, it)
        }
    }

    /**
     * Matches the string exactly, with case counted, against each enum constant's type and returns
     * null when none match.
     */
    private fun String?.getTypeToken(): Type? {

        val typesEnum = BaseReviewSectionItemData.BaseReviewSectionItemDataTypes.TYPE_RH_SCORE
        return if(this == typesEnum.type) {
            // The anonymous TypeToken subclass keeps the generic argument, so data is parsed as
            // RHScoreItemData and not as a bare map.
            object : TypeToken<ReviewSectionSingleItemData<RHScoreItemData>>(){}.type
        } else if(this == BaseReviewSectionItemData.BaseReviewSectionItemDataTypes.TYPE_TAG_PILL.type) {
            object : TypeToken<ReviewSectionSingleItemData<TagPill>>(){}.type
        } else if (this == BaseReviewSectionItemData.BaseReviewSectionItemDataTypes.TYPE_RESTAURANT_RATING.type) {
            object : TypeToken<ReviewSectionMultipleItemData<RestaurantMultiRatingData>>(){}.type
        } else {
            null
        }
    }
}
