/*
 * Turns one snippet JSON object into a CrystalSnippetItemsData by first reading its common fields
 * and then parsing its payload. deserialize reads type, id, layout_config and snippet_config
 * through the shared ResponseParser.gson and picks the effective snippet type. It then passes the
 * whole object to parseSnippetData, which maps that type string to a Class or a TypeToken-captured
 * Type and parses the value stored under the key named by the type. An unrecognized type still
 * yields an item, but with null data.
 */
package com.library.zomato.ordering.crystalrevolution.util

import app.network.ResponseParser
import app.ui.rv.data.ErrorType1Data
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.snippets.SnippetConfig
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import java.lang.reflect.Type
import java.util.Locale

/**
 * Declared as JsonDeserializer<Any?>, so callers cast the result themselves; all nested parsing
 * goes through ResponseParser.gson rather than the context Gson passes in.
 */
class CrystalJsonDeserializer : JsonDeserializer<Any?> {

    /**
     * Reads the payload under the key equal to type itself: for type "crystal_snippet_type_3" it
     * parses dataObject["crystal_snippet_type_3"] as CrystalSnippetDataType3. Returns null when
     * type is null or unmapped, when ResponseParser.gson is null, or when that key is absent.
     */
    fun parseSnippetData(dataObject: JsonObject?, type: String?): Any? {
        // Matching lowercases with Locale.ROOT so the result does not depend on the device locale;
        // "Crystal_Snippet_Type_1" still selects CrystalType1Token, but the key lookup below uses
        // the string exactly as given. TypeToken entries keep generic arguments such as
        // SnippetItemListResponse<ImageTextSnippetDataType1> that a Class literal would lose to
        // erasure. restaurant_card, rest_card_type_1 and rest_card_type_2 all map to
        // SimpleRestaurantCardType1.
        val snippetDataType = when (type?.toLowerCase(Locale.ROOT)) {
            "restaurant_card" -> SimpleRestaurantCardType1::class.java

            // empty snippet
            "empty_snippet" -> EmptySnippetDataToken().type

            // image text snippets
            "image_text_snippet_type_1" -> ImageTextType1ListToken().type
            "image_text_snippet_type_2" -> ImageTextType2ListResponseToken().type
            "image_text_snippet_type_3" -> ImageTextType3ListToken().type
            "image_text_snippet_type_4" -> ImageTextType4ListResponseToken().type
            "image_text_snippet_type_5" -> ImageTextType5ListToken().type
            "image_text_snippet_type_6" -> ImageTextType6ListToken().type
            "image_text_snippet_type_7" -> ImageTextType7ListToken().type
            "image_text_snippet_type_8" -> ImageTextType8ListToken().type
            "image_text_snippet_type_9" -> ImageTextType9ListToken().type
            "image_text_snippet_type_10" -> ImageTextType10ListToken().type
            "image_text_snippet_type_11" -> ImageTextType11ListToken().type
            "image_text_snippet_type_12" -> ImageTextType12ListToken().type
            "image_text_snippet_type_13" -> ImageTextType13ListToken().type
            "image_text_snippet_type_15" -> ImageTextType15ListToken().type
            "image_text_snippet_type_16" -> ImageTextType16ListToken().type
            "image_text_snippet_type_17" -> ImageTextType17ListToken().type
            "image_text_snippet_type_18" -> ImageTextType18ListToken().type
            "image_text_snippet_type_19" -> ImageTextType19ListToken().type
            "image_text_snippet_type_20" -> ImageTextType20Token().type
            "image_text_snippet_type_21" -> ImageTextType21ListResponseToken().type
            "image_text_snippet_type_22" -> ImageTextType22ListResponseToken().type
            "image_text_snippet_type_23" -> ImageTextType23ListResponseToken().type
            "image_text_snippet_type_24" -> ImageTextType24ListResponseToken().type
            "image_text_snippet_type_25" -> ImageTextType25ListResponseToken().type
            "image_text_snippet_type_28" -> ImageTextType28ListResponseToken().type
            "image_text_snippet_type_29" -> ImageTextType29ListResponseToken().type
            "image_text_snippet_type_30" -> ImageTextType30ListResponseToken().type
            "image_text_snippet_type_31" -> ImageTextType31ListResponseToken().type
            "image_text_snippet_type_32" -> ImageTextType32ListResponseToken().type
            "image_text_snippet_type_33" -> ImageTextType33ListResponseToken().type
            "image_text_snippet_type_35" -> ImageTextType35ListResponseToken().type
            "image_text_snippet_type_37" -> ImageTextType37ListToken().type
            "image_text_snippet_type_43" -> ImageTextType43ListResponseToken().type
            "image_text_snippet_type_48" -> ImageTextType48ListResponseToken().type
            "dish_rating_snippet" -> DishRatingSnippetDataToken().type
            "res_rating_snippet" -> RestaurantRatingSnippetDataToken().type

            // timeline type 1
            "timeline_type_1" -> TimelineType1Token().type

            // timeline type 2
            "timeline_type_2" -> TimelineType2Token().type

            "error_card_type_1" -> ErrorType1Data::class.java
            "section_header_type_1" -> SectionHeaderData::class.java
            "action_snippet_type_1" -> ActionSnippetType1Data::class.java
            "action_snippet_type_2" -> ActionSnippetType2Data::class.java
            "action_snippet_type_3" -> ActionSnippetType3Data::class.java

            // audio_instruction
            "audio_instruction" -> LocationAudioDataToken().type

            // instruction snippet
            "instruction_snippet_type_1" -> CartDeliveryInstructionDataToken().type

            //gold snippets
            "purchase_widget_snippet_1" -> GoldSnippetDataType1Token().type
            "purchase_widget_snippet_2" -> ViewPagerSnippetType6DataToken().type
            "super_power_share" -> CrystalGoldSuperShareDataToken().type

            "choose_one_snippet_type_1" -> ChooseOneType1Token().type

            "form_field_snippet_type_1" -> FormFieldListToken().type

            // v2 snippet

            "v2_image_text_snippet_type_37" -> V2ImageTextType37ListResponseToken().type

            "text_snippet_type_1" -> TextSnippetType1Data::class.java
            "text_snippet_type_2" -> TextSnippetType2Data::class.java

            "rider_rating_snippet" -> RiderRatingSnippetDataToken().type

            "rider_tip_snippet" -> RiderTipSnippetDataToken().type

            "rest_card_type_1" -> SimpleRestaurantCardType1::class.java
            "rest_card_type_2" -> SimpleRestaurantCardType1::class.java

            // crystal
            "crystal_snippet_type_1" -> CrystalType1Token().type
            "crystal_snippet_type_2" -> CrystalType2Token().type
            "crystal_snippet_type_3" -> CrystalType3Token().type
            "crystal_snippet_type_4" -> CrystalType4Token().type
            "crystal_snippet_type_5" -> CrystalSnippetDataType5Token().type
            "crystal_snippet_type_6" -> CrystalSnippetDataType6Token().type


             //video_text_snippet_type_2
            "video_text_snippet_type_2" -> VideoTextSnippetDataType2Token().type
            "video_text_snippet_type_3" -> VideoTextSnippetDataType3Token().type



            else -> null
        }

        // Without a target Type there is nothing to give Gson, so unmapped types return null here.
        return if (snippetDataType == null) {
            null
        } else {
            // Gson returns null for a null element, so a missing payload key gives null data; a
            // payload whose shape does not fit the model makes Gson throw, and that propagates out
            // of deserialize.
            ResponseParser.gson?.fromJson<Any?>(
                dataObject?.get(type), snippetDataType
            )
        }
    }

    /**
     * typeOfT and context are not used. The whole snippet object, not just its payload, goes to
     * parseSnippetData so that it can find the payload key itself.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {

        // Throws IllegalStateException if the element is an array or a primitive; a null json
        // leaves every field below null and the data null.
        val snippetObject = json?.asJsonObject
        // Each field is decoded on its own and is null when its key is absent or
        // ResponseParser.gson is null.
        val type = ResponseParser.gson?.fromJson(
            snippetObject?.get("type"), String::class.java
        )
        // Needed before the type is chosen, because its snippetType can override the top-level
        // type.
        val layoutConfig = ResponseParser.gson?.fromJson(
            snippetObject?.get("layout_config"), LayoutData::class.java
        )
        val snippetId = ResponseParser.gson?.fromJson(
            snippetObject?.get("id"), String::class.java
        )
        val snippetConfig = ResponseParser.gson?.fromJson(
            snippetObject?.get("snippet_config"), SnippetConfig::class.java
        )

        // A null or empty layoutConfig.snippetType falls back to the top-level type. Example: type
        // "image_text_snippet_type_3" with layout snippetType "image_text_snippet_type_1" parses
        // the value under "image_text_snippet_type_1" with ImageTextType1ListToken.
        val snippetType = layoutConfig?.snippetType.takeIf { !it.isNullOrEmpty() } ?: type

        // The item stores the raw top-level type, not snippetType, even when layout_config
        // overrode it for parsing.
        return CrystalSnippetItemsData(
            type, layoutConfig, snippetConfig, snippetId,
            parseSnippetData(json?.asJsonObject, snippetType)
        )
    }
}
