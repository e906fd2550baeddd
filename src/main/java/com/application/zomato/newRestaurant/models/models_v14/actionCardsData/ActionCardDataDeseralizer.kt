/*
 * Turns a JSON action card object into a BaseActionCardData. Each display field is read from its
 * own key with the shared ResponseParser gson instead of the passed context. The nested "data"
 * object is then parsed into an additional-card class picked by its upper-cased "type".
 * BaseActionCardData names this class in its JsonAdapter annotation, so gson sends every parse of
 * that class here.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import app.network.ResponseParser
import app.restaurant.actioncards.AdditionalActionCard
import app.restaurant.actioncards.BaseAdditionalActionCardDataToken
import app.restaurant.actioncards.GoldAdditionalActionCardDataToken
import app.restaurant.actioncards.ZPayAdditionalActionCardDataToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import java.lang.reflect.Type
import java.util.Locale

class ActionCardDataDeseralizer : JsonDeserializer<Any> {

    /**
     * A null json leaves jsonObject null, so each gson.fromJson call below gets a null element and
     * returns null, and the card is built with all fields empty.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get("type")
        val title: TextData? = ResponseParser.gson.fromJson(jsonObject?.get("title"), TextData::class.java)
        val subtitle: TextData? = ResponseParser.gson.fromJson(jsonObject?.get("subtitle"), TextData::class.java)
        val bgColor: ColorData? = ResponseParser.gson.fromJson(jsonObject?.get("bg_color"), ColorData::class.java)
        val tag: TagData? = ResponseParser.gson.fromJson(jsonObject?.get("tag"), TagData::class.java)
        val topImage: ImageData? = ResponseParser.gson.fromJson(jsonObject?.get("top_image"), ImageData::class.java)
        val rightIcon: IconData? = ResponseParser.gson.fromJson(jsonObject?.get("right_icon"), IconData::class.java)
        // The "bottom_tags" array is parsed into an array and then wrapped as a List; a missing
        // key leaves bottomTags null.
        val bottomTags: List<TagData>? = ResponseParser.gson.fromJson(jsonObject?.get("bottom_tags"), Array<TagData>::class.java)?.asList()
        val clickAction: ActionItemData? = ResponseParser.gson.fromJson(jsonObject?.get("click_action"), ActionItemData::class.java)
        val bottomButton: ButtonData? = ResponseParser.gson.fromJson(jsonObject?.get("bottom_button"), ButtonData::class.java)
        val imageTagcontainer: ImageTagBottomContainer? = ResponseParser.gson.fromJson(jsonObject?.get("image_tag_container"), ImageTagBottomContainer::class.java)

        var additionalData: AdditionalActionCard? = null
        // Upper-casing with the default locale lets a lower-case "type" inside "data" still match
        // the section type constants; if "data" or its "type" is missing, additionalData stays
        // null.
        val dataType = json?.asJsonObject?.get("data")?.asJsonObject?.get("type")?.asString?.toUpperCase(Locale.getDefault())
        if(dataType != null) {
            // The "data" type decides which concrete additional card data is parsed
            val tokenType: Type? = when(dataType) {
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TSB_GOLD.type -> GoldAdditionalActionCardDataToken().type
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TSB_ZPAY.type -> ZPayAdditionalActionCardDataToken().type
                else -> BaseAdditionalActionCardDataToken().type
            }
            // Only a resolved token type is used for parsing "data"; otherwise additionalData
            // stays null.
            if(tokenType != null) {
                additionalData = ResponseParser.gson.fromJson(json?.asJsonObject?.get("data"), tokenType)
            }

        }
        // itemCount always starts at 0, and the top-level "type" is assigned after construction
        // because it is a property of the inherited section item, not a constructor parameter.
        return BaseActionCardData(title, subtitle, bgColor, tag, 0, additionalData, topImage, rightIcon, bottomTags,clickAction, bottomButton, imageTagcontainer).apply { this.type = type?.asString }
    }
}
