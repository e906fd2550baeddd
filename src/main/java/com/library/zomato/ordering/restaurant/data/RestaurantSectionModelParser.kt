/*
 * Builds a RestaurantSectionModel by hand from its JsonObject. It reads section_type, then parses
 * header, footer and section_items separately with ResponseParser.gson. Finally it derives
 * sectionItemCount from the type and the list size. The JSON item_count is never read here.
 */
package com.library.zomato.ordering.restaurant.data

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RestaurantSectionModelParser : JsonDeserializer<RestaurantSectionModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RestaurantSectionModel {
        val sectionModel = RestaurantSectionModel()
        // The element must be a JSON object, because the cast has no fallback.
        val headerElement = (json as JsonObject)[RestaurantSectionModel.HEADER]
        val footerElement = json[RestaurantSectionModel.FOOTER]
        val sectionItemsElement = json[RestaurantSectionModel.SECTION_ITEMS]
        // section_type must be present as a string, since asString is called on it with no check.
        val sectionType = json[RestaurantSectionModel.SECTION_TYPE].asString

        sectionModel.sectionType = sectionType
        val headerType: Type = object : TypeToken<RestaurantSectionHeader>() {}.type
        sectionModel.header = ResponseParser.gson.fromJson<RestaurantSectionHeader>(headerElement, headerType)
        val footerType: Type = object : TypeToken<RestaurantSectionFooter>() {}.type
        sectionModel.footer = ResponseParser.gson.fromJson<RestaurantSectionFooter>(footerElement, footerType)
        // A TypeToken keeps the generic List element type, which Gson would otherwise lose to
        // erasure.
        val itemsType: Type = object : TypeToken<List<BaseRestaurantSectionItemData>>() {}.type
        sectionModel.sectionItems = ResponseParser.gson.fromJson<List<BaseRestaurantSectionItemData>>(sectionItemsElement, itemsType)
        // For example, RES_EVENTS with 5 items gives 2, RES_PHOTOS with 3 items gives 3, and
        // RES_PHOTOS with no section_items gives 0.
        sectionModel.sectionItemCount = getSectionItemsCount(sectionType, sectionModel.sectionItems?.size)

        return sectionModel
    }

    // These section types always show a fixed number of items.
    private fun getSectionItemsCount(sectionType: String, currentSectionItemCount: Int?): Int {
        return when (sectionType) {
            RestaurantSectionModel.SECTION_RES_DAILY_MENU -> RestaurantSectionModel.SECTION_ITEMS_LIMIT
            RestaurantSectionModel.SECTION_RES_BRUNCH -> RestaurantSectionModel.SECTION_ITEMS_LIMIT
            RestaurantSectionModel.SECTION_RES_BUFFET -> RestaurantSectionModel.SECTION_ITEMS_LIMIT
            RestaurantSectionModel.SECTION_RES_EVENTS -> RestaurantSectionModel.SECTION_ITEMS_LIMIT
            RestaurantSectionModel.SECTION_RES_POSTS -> RestaurantSectionModel.SECTION_ITEMS_LIMIT
            else -> currentSectionItemCount ?: 0
        }
    }
}
