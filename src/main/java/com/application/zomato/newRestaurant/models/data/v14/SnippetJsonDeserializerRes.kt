/*
 * Turns one restaurant snippet JSON object into a RestaurantSnippetResponseDataWrapper. The
 * "layout_config" member is parsed first into LayoutData, and its snippet type name, matched
 * case-insensitively, picks the type for the payload. The payload is then read from the member
 * whose key is that same name. Both steps use the shared ResponseParser.gson rather than the
 * passed context. The wrapper always pairs the layout with the parsed payload, or with null when
 * the type is unknown or missing.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

import app.network.ResponseParser
import app.reviews.model.ImageTextType10ListTypeToken
import app.reviews.model.ImageTextType13ListTypeToken
import app.reviews.model.ImageTextType22ListToken
import app.reviews.model.ImageTextType33ListToken
import app.reviews.model.ImageTextType42ListToken
import app.reviews.model.V2ImageTextType1ListToken
import app.reviews.model.V2ImageTextType10ListToken
import app.reviews.model.VallaVoType2ListToken
import app.reviews.model.ImageTextType1ListToken
import app.reviews.model.ImageTextType2ListToken
import app.reviews.model.ImageTextType3ListToken
import app.reviews.model.ImageTextType4ListToken
import app.reviews.model.ImageTextType5ListToken
import app.reviews.model.ImageTextType6ListToken
import app.reviews.model.ImageTextType7ListToken
import app.reviews.model.ImageTextType8ListToken
import app.reviews.model.ImageTextType9ListToken

import java.lang.reflect.Type
import java.util.Locale

class SnippetJsonDeserializerRes : JsonDeserializer<RestaurantSnippetResponseDataWrapper?> {
    /**
     * A null json argument yields a wrapper with both fields null, while a non-object element
     * makes asJsonObject throw IllegalStateException.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) = let {
        val jsonObject = json?.asJsonObject
        val layoutJsonElement = jsonObject?.get("layout_config")

        // Gson returns null for a null element, so a missing "layout_config" leaves layoutData,
        // and everything derived from it, null.
        val layoutData = ResponseParser.gson.fromJson(layoutJsonElement, LayoutData::class.java)
        val jsonElement = json?.asJsonObject

        val snippetDataType = layoutData?.snippetType

        // Lowercased only for matching, so "Image_Text_Snippet_Type_1" still selects the type-1
        // token. The root locale keeps the case mapping the same on every device.
        val snippetType = snippetDataType?.toLowerCase(Locale.ROOT)

        // Entries written with ::class.java parse the payload as one object of that class, and the
        // rest use the type from the imported token objects. Both rest card types read as
        // SimpleRestaurantCardType1, and an unlisted or null name gives null.
        val type = when (snippetType) {
            "image_text_snippet_type_1" -> ImageTextType1ListToken().type
            "image_text_snippet_type_2" -> ImageTextType2ListToken().type
            "image_text_snippet_type_3" -> ImageTextType3ListToken().type
            "image_text_snippet_type_4" -> ImageTextType4ListToken().type
            "image_text_snippet_type_5" -> ImageTextType5ListToken().type
            "image_text_snippet_type_6" -> ImageTextType6ListToken().type
            "image_text_snippet_type_7" -> ImageTextType7ListToken().type
            "image_text_snippet_type_8" -> ImageTextType8ListToken().type
            "image_text_snippet_type_9" -> ImageTextType9ListToken().type
            "image_text_snippet_type_10" -> ImageTextType10ListTypeToken().type
            "image_text_snippet_type_13" -> ImageTextType13ListTypeToken().type
            "image_text_snippet_type_22" -> ImageTextType22ListToken().type
            "image_text_snippet_type_33" -> ImageTextType33ListToken().type
            "image_text_snippet_type_42" -> ImageTextType42ListToken().type
            "v2_image_text_snippet_type_1" -> V2ImageTextType1ListToken().type
            "v2_image_text_snippet_type_10" ->  V2ImageTextType10ListToken().type
            "rest_card_type_1" -> SimpleRestaurantCardType1::class.java
            "rest_card_type_2" -> SimpleRestaurantCardType1::class.java
            "text_snippet_type_1" -> TextSnippetType1Data::class.java
            "tag_layout_type_3" -> TagLayoutItemDataType3::class.java
            "info_rail_type_2" -> VallaVoType2ListToken().type
            else -> null
        }

        (if (type != null) {
            // The key keeps its original spelling, not the lowercased form: a type of
            // "Rest_Card_Type_1" selects SimpleRestaurantCardType1 but reads the member named
            // exactly "Rest_Card_Type_1".
            val jsonData = if (snippetDataType != null) {
                jsonElement?.get(snippetDataType)
            } else {
                null
            }
            // A missing payload member gives null here, and that null becomes the wrapper's data.
            ResponseParser.gson.fromJson<Object>(jsonData, type)
        } else {
            null
        }).let { RestaurantSnippetResponseDataWrapper(layoutData, it) }
    }
}
