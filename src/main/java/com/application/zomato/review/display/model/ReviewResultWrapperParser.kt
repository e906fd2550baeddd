/*
 * Gson deserializer that turns one JSON section object into a ReviewSectionCard. It first parses
 * the shared header fields with ResponseParser.gson: title, subtitle, bg_color, pill_config and
 * separator. The "type" string then decides which class or token Type the "data" element is parsed
 * into.
 */
package com.application.zomato.review.display.model

import app.network.ResponseParser
import app.review.search.model.BaseSectionItemListToken
import app.review.search.model.ReviewSectionCard
import app.review.search.model.RestaurantMultiRatingListToken
import app.review.search.model.ResTabsHeaderToken
import app.review.search.model.TagPillListToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.AdsData
import com.library.zomato.ordering.data.ResPillConfig
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.Review

import java.lang.reflect.Type

class ReviewResultWrapperParser : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {

        var item: Any? = null
        // Any input that is not an object with a "type" key returns null instead of a card.
        if (json is JsonObject && json.has("type")) {
            val itemModel = ReviewSectionCard()
            val type =  json["type"].asString

            itemModel.type = type
            itemModel.title = ResponseParser.gson.fromJson(json["title"], TextData::class.java)
            itemModel.subtitle = ResponseParser.gson.fromJson(json["subtitle"], TextData::class.java)
            itemModel.bgColor = ResponseParser.gson.fromJson(json["bg_color"], ColorData::class.java)
            itemModel.pillConfig = ResponseParser.gson.fromJson(json["pill_config"], ResPillConfig::class.java)
            // A missing key makes json[...] return null, and Gson's fromJson returns null for a
            // null element, so an absent header field stays null.
            itemModel.separator = ResponseParser.gson.fromJson(json["separator"], Int::class.java)

            // Matching is case-sensitive: "Review" and "Ads" are mixed case, while the other types
            // are upper case.
            when (type) {
                "Review" -> {
                    item = ResponseParser.gson.fromJson(json["data"], Review::class.java)
                }
                "PAGE_HEADER" -> {
                    item = ResponseParser.gson.fromJson(json["data"], ResTabsHeaderToken().type)
                }
                "Ads" -> {
                    item = ResponseParser.gson.fromJson(json["data"], AdsData::class.java)
                }
                "RH_SCORES" -> {
                    item = ResponseParser.gson.fromJson(json["data"], BaseSectionItemListToken().type)
                }
                "MULTI_RATING" -> {
                    item = ResponseParser.gson.fromJson(json["data"], RestaurantMultiRatingListToken().type)
                }
                "TAGS_PILLS" -> {
                    item = ResponseParser.gson.fromJson(json["data"], TagPillListToken().type)
                }
                else -> {
                    // Nothing to do here
                }
            }

            // For an unknown type, data stays null but the card is still returned. For example,
            // {"type":"X"} gives a card whose type is X and whose data is null.
            itemModel.data = item
            return itemModel
        }
        return null
    }
}
