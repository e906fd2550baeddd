/*
 * Gson deserializer that reads an entry's "type" field, chooses the payload class for it, and
 * parses the "data" object into that class. deserialize builds the FeedbackItem, and
 * deserializeJson does the class lookup and the parse.
 */
package com.library.zomato.ordering.feedback.data

import app.core.state.AppBridgeHolder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class FeedbackItemDeserializer : JsonDeserializer<FeedbackItem> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FeedbackItem {
        // A null element yields a FeedbackItem whose type and data are both null. An array or
        // primitive element makes asJsonObject throw.
        val type = json?.asJsonObject?.get(FeedbackItem.TYPE)
        return FeedbackItem(type?.asString, deserializeJson(json?.asJsonObject, type?.asString))
    }

    private fun deserializeJson(json: JsonObject?, type: String?): Any? {
        // Types with no case here, SEPERATOR_SECTION among them, map to null, so the entry keeps
        // its type but has no payload.
        val dataType = when (type) {
            FeedbackItem.PO_ITEM -> FeedbackPOItem::class.java
            FeedbackItem.PO_SUB_SECTION -> FeedbackPOSubSection::class.java
            FeedbackItem.PO_SECTION -> FeedbackPOSection::class.java
            FeedbackItem.REVIEW_ITEM -> FeedbackReviewInputItem::class.java
            FeedbackItem.MEDIA_ITEM -> FeedbackMediaItem::class.java
            FeedbackItem.TAP_TO_RATE -> FeedbackRatingItem::class.java
            FeedbackItem.EMPTY_REVIEWS_SECTION -> ReviewSectionEmptyData::class.java
            else -> null

        }
        val dataJson = json?.get(FeedbackItem.DATA)
        // The payload is parsed with the Gson from AppBridgeHolder instead of the given context. A
        // null bridge or Gson therefore also gives null data. Nested FeedbackItem lists inside
        // sections come back through this adapter by way of the annotation.
        return dataType?.let { AppBridgeHolder.bridge?.gson?.fromJson(dataJson, it) }
    }
}
