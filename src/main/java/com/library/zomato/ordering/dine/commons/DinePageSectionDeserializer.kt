/*
 * Turns one JSON section object into the concrete DinePageSection class named by its "type"
 * string. The element must be an object with a type key. Its type string is then matched against a
 * fixed table. The whole element, type included, is parsed into the chosen class with the shared
 * ResponseParser.gson rather than the passed context.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import app.network.ResponseParser

import java.lang.reflect.Type

class DinePageSectionDeserializer : JsonDeserializer<DinePageSection> {
    override fun deserialize(
        element: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DinePageSection? {
        // Arrays, primitives, JSON null and a null element all fail this cast, so they fall
        // through to the final return null.
        val json: JsonObject? = element as? JsonObject
        json?.let {
            // An object without a "type" key cannot be placed and yields null.
            if (it.has("type")) {
                val gson = ResponseParser.gson
                // asString throws if "type" is a nested object or array; a JSON null value gives a
                // null type, which matches no branch.
                val type = json.get("type")?.takeIf { !it.isJsonNull }?.asString
                // Picks the concrete section class from the "type" field
                val clazz: Class<*>? = when (type) {
                    "DINE_ACTION_BUTTON" ->  DineActionButton::class.java
                    "BILL_ITEM_TYPE_1" -> DineCheckoutBillItemType1Data::class.java
                    "res_header" -> DineResHeaderSection::class.java
                    "SUB_ORDER_ITEM" -> DineSubOrderSection::class.java
                    "DINING_CART_USER_SUBORDERS" -> DineCheckoutCartUserSuborders::class.java
                    "DINING_REVIEW_LOCAL_SUBORDER_ITEM" -> DineLocalSuborderSection::class.java
                    "DINE_CAROUSEL_SECTION" -> DineCarouselSection::class.java
                    "DINE_CHECKBOX_SECTION" -> DineCheckboxSection::class.java
                    "SUB_ORDER_DISH_ITEM" -> DineMenuSuborderDishData::class.java
                    "DINING_CART_PAYMENT_OPTIONS" -> DineCheckoutCartSettlementOptions::class.java
                    "DINING_ORDER_DETAIL_SUBORDERS" -> DineCheckoutCartUserSuborders::class.java
                    "DINE_PAYMENT_GOLD_SECTION" -> DineGradientBannerSection::class.java
                    "DINING_ENCLOSED_BILLS" -> DineEnclosedBillsData::class.java
                    "DINE_SECTION_TIP" -> DineTipSection::class.java
                    "DINING_GRADIENT_BANNER" -> DineGradientBannerSection::class.java
                    "DINE_PAYMENT_PENDING_USERS" -> DinePaymentPendingUserSection::class.java
                    "DINING_ORDER_DETAILS_TEXT" -> DineTextSection::class.java
                    "DINE_PAYMENT_HEADER" -> DinePaymentHeader::class.java
                    "ITEM_TYPE_OPTIONS_SINGLE_SELECT" -> DineButtonOptionsSingleSelectSection::class.java
                    else -> { null }
                }
                // Unknown types give null rather than an error, so a caller reading a list of
                // sections can get null entries. Two pairs of types share a class, for example
                // DINING_GRADIENT_BANNER and DINE_PAYMENT_GOLD_SECTION, and then only the stored
                // type field separates them. For example, {"type":"DINE_PAYMENT_HEADER","id":5}
                // becomes a DinePaymentHeader with type "DINE_PAYMENT_HEADER" and id 5.
                return if (clazz != null) {
                    gson.fromJson<Any>(element, clazz) as DinePageSection?
                } else {
                    null
                }
            }
            return null
        }
        return null
    }
}
