/*
 * Turns one JSON element into a concrete RefundItem by matching its "type" against the constants
 * in GoldRefundInfoNextPageActionData. It then parses the whole element again with
 * ResponseParser.gson; a missing or unknown type gives null.
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundItem
import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class RefundInfoNextPageItemDeserializer : JsonDeserializer<RefundItem?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RefundItem? {
        val jsonObject: JsonObject? = json?.asJsonObject
        // Unlike the section deserializer, this line has no takeIf check before asString.
        val type = jsonObject?.get(GoldRefundInfoNextPageActionData.TYPE)?.asString
        val clazz: Class<out RefundItem>? = when (type) {
            GoldRefundInfoNextPageActionData.TYPE_BUTTON_ITEM -> RefundInfoButtonItem::class.java
            GoldRefundInfoNextPageActionData.TYPE_CALCULATION_ITEM -> RefundInfoCalculationItem::class.java
            GoldRefundInfoNextPageActionData.TYPE_ITEM_SEPERATOR -> RefundInfoSeparatorItem::class.java
            else -> null
        }
        clazz?.let {
            // For example, {"type":"ITEM_SEPERATOR", ...} becomes a RefundInfoSeparatorItem.
            return ResponseParser.gson.fromJson(json, it)
        }
        return null
    }
}
