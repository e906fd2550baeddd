/*
 * Turns one home-feed snippet JSON object into a JsonGenericData that pairs the snippet's "type"
 * string with a payload parsed into a model class chosen by that type. The type string is read
 * first and mapped through a fixed table to a class. The payload is then parsed with the shared
 * ResponseParser gson rather than the passed context. Unknown or missing types keep their type
 * string but carry a null payload.
 */
package com.library.tonguestun.faworderingsdk.home.repo

import app.network.ResponseParser
import app.order.model.FawMeasureSafetySnippet
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.tonguestun.faworderingsdk.globalsearch.api.models.GlobalSearchResponseContainer
import com.library.tonguestun.faworderingsdk.home.models.RenteNixData
import com.library.tonguestun.faworderingsdk.home.models.HomeBanners
import com.library.tonguestun.faworderingsdk.home.models.JsonGenericData
import com.library.tonguestun.faworderingsdk.home.models.SectionHeaderData
import com.library.tonguestun.faworderingsdk.home.models.SnippetCafeData
import com.library.tonguestun.faworderingsdk.home.models.SnippetDividerData
import com.library.tonguestun.faworderingsdk.home.models.SnippetSearchData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import java.lang.reflect.Type

internal class FwSnippetJsonDeserializer : JsonDeserializer<Any> {

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?,
    ): Any {
        // A null element or a missing "type" key leaves snippetType null, which falls to the else
        // branch below and so gives a null payload.
        val snippetType: String? = element?.asJsonObject?.get("type")?.let {
            // Going through gson instead of asString means a JSON null value comes back as null
            // rather than throwing.
            val typeNullCheck: String? = ResponseParser.gson?.fromJson(it, String::class.java)
            typeNullCheck
        }

        // Matching is exact and case-sensitive: "SNIPPET_BANNER" parses as HomeBanners, while
        // "snippet_banner" gets no class.
        val clazz: Class<out Any>? = when (snippetType) {
            "SNIPPET_BANNER" -> HomeBanners::class.java
            "SNIPPET_SEARCH" -> SnippetSearchData::class.java
            "SNIPPET_CAFE_INFO" -> SnippetCafeData::class.java
            "SNIPPET_DIVIDER" -> SnippetDividerData::class.java
            "SNIPPET_ITEM" -> GlobalSearchResponseContainer::class.java
            "SNIPPET_FOOD_COUNTER" -> RenteNixData::class.java
            "SNIPPET_SEACTION_HEADING" -> SectionHeaderData::class.java
            "faw_safety_measure_snippet" -> FawMeasureSafetySnippet::class.java
            "crystal_snippet_type_2" -> CrystalSnippetDataType2::class.java
            "image_text_snippet_type_37" -> ImageTextSnippetDataType37::class.java
            "info_rail_type_1" -> VallaVoSnippetDataType1::class.java
            "image_text_snippet_type_12" -> ImageTextSnippetDataType12::class.java
            else -> null
        }

        // Snippet types without a model keep a null payload
        val data = clazz?.let {
            // The payload sits under "data", else under a key named after the snippet type
            val dataObjectFromElement = element?.asJsonObject?.let { obj ->
                obj.get("data") ?: obj[snippetType!!]
            }

            // If neither key is present, dataObjectFromElement is null and gson returns null, so
            // data stays null; nested fields follow whatever adapters ResponseParser.gson has
            // registered.
            ResponseParser.gson?.fromJson(dataObjectFromElement, clazz)
        }

        // The type is kept even when data is null, so callers can still tell which snippet
        // arrived.
        return JsonGenericData(type = snippetType, data = data)
    }
}
