/*
 * Turns one JSON element into a concrete RefundSection by reading its "type" string and parsing
 * the whole element again as the matching class with ResponseParser.gson. A missing, JSON-null or
 * unknown type gives null.
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundSection
import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class CancelMembershipItemDeserializer : JsonDeserializer<RefundSection?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RefundSection? {
        val jsonObject: JsonObject? = json?.asJsonObject
        // takeIf keeps asString from being called on a JSON null. An element that is not an object
        // makes asJsonObject throw.
        val type = jsonObject?.get("type")?.takeIf { !it.isJsonNull }?.asString
        val clazz: Class<out RefundSection>? = when (type) {
            "RED_MEMBERSHIP_REFUND_INFO_SECTION" -> CancelMembershipRefundInfoSection::class.java
            "RED_USER_BANNER_SECTION" -> CancelMembershipBannerSection::class.java
            "RED_MEMBERSHIP_SAVINGS_SECTION" -> RedMembershipSavingsSection::class.java
            "RED_MEMBERSHIP_CANCELLATION_PAGE_HEADER"->CancelMembershipPageHeaderSection::class.java
            "RED_MEMBERSHIP_IMPROVE_EXPERIENCE_SECTION" -> RedMembershipImproveExperienceSection::class.java
            else -> null
        }
        clazz?.let {
            // For example, {"type":"RED_USER_BANNER_SECTION", ...} is parsed here as a
            // CancelMembershipBannerSection.
            return ResponseParser.gson.fromJson(json, it)
        }
        return null
    }
}
