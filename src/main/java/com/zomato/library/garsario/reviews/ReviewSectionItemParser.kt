/*
 * Gson deserializer that turns one review section object into a ReviewSectionItem, choosing the
 * class of its "data" from the "type" string. A JSON object with a "type" key always yields an
 * item: its type string is kept as given, "data" is parsed only for a known type, and "items" is
 * parsed as a section list whenever present. Anything else, including non-objects and objects
 * without "type", yields null. Nested values are parsed with ResponseParser.gson rather than the
 * passed context.
 */
package com.zomato.library.garsario.reviews

import app.network.ResponseParser
import garsario.reviews.typetokens.DeliveryOrderTypeToken
import garsario.reviews.typetokens.LabelTypeToken
import garsario.reviews.typetokens.LottieImageTypeToken
import garsario.reviews.typetokens.RatingItemTypeToken
import garsario.reviews.typetokens.RatingPageTypeToken
import garsario.reviews.typetokens.RatingSectionTypeToken
import garsario.reviews.typetokens.RatingSummaryTypeToken
import garsario.reviews.typetokens.ReviewCardTypeToken
import garsario.reviews.typetokens.ReviewSectionListTypeToken
import garsario.reviews.typetokens.ReviewTagDataTypeToken
import garsario.reviews.typetokens.ReviewTagTypeToken
import garsario.reviews.typetokens.ReviewToastDataTypeToken
import garsario.reviews.typetokens.ReviewToastTypeToken
import garsario.reviews.typetokens.TagQuestionTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem
import java.lang.reflect.Type

class ReviewSectionItemParser : JsonDeserializer<Any?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        var type: Type? = null
        if (json is JsonObject) {
            val data = json
            if (data.has("type")) {
                // asString throws if "type" is not a primitive; a JSON null value gives a null
                // typeString, which the null check below skips.
                val typeString = data.get("type")?.takeIf { !it.isJsonNull }?.asString
                if (typeString != null) {
                    // Only these exact, case-sensitive strings pick a type; for example "TAG"
                    // gives ReviewTagTypeToken's type, while an unknown string such as "FOO"
                    // leaves type null.
                    when (typeString) {
                        "MEDIA" -> type = RatingSectionTypeToken().type
                        "REVIEW_TEXT" -> type = ReviewTagDataTypeToken().type
                        "PAGE_HEADER" -> type = RatingSummaryTypeToken().type
                        "TAP_TO_RATE" -> type = RatingItemTypeToken().type
                        "RATING_SCALE" -> type = RatingPageTypeToken().type
                        "TOGGLE_OBJECT" -> type = ReviewToastDataTypeToken().type
                        "TAG" -> type = ReviewTagTypeToken().type
                        "LABEL" -> type = LabelTypeToken().type
                        "TOAST" -> type = ReviewToastTypeToken().type
                        "SUBMIT_BUTTON" -> type = ReviewCardTypeToken().type
                        "LOTTIE_IMAGE" -> type = LottieImageTypeToken().type
                        "TAG_QUESTION" -> type = TagQuestionTypeToken().type
                        "UNRATED_O2_ORDER" -> type = DeliveryOrderTypeToken().type
                    }
                }

                // The item is built even when the type is unknown, so callers can still read its
                // type and items.
                val item = ReviewSectionItem()
                item.type = typeString

                // With no matched type, or no "data" key, item.data is not set.
                if (type != null && data.has("data")) {
                    item.data = ResponseParser.gson.fromJson(data.get("data"), type)
                }

                if (data.has("items")) {
                    // Parsed regardless of type, so an unknown section still carries its children.
                    item.items = ResponseParser.gson.fromJson(data.get("items"), ReviewSectionListTypeToken().type)
                }

                return item
            }
        }

        return null
    }
}
