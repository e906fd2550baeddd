/*
 * Turns one JSON section object into the concrete cart section class named by its type field.
 * deserialize reads that string and maps it through a when to a class. It then has
 * ResponseParser.gson fill that class from the same object and casts the result to
 * NutritionCartSection. A null element, a missing or null type, or a type with no branch produces
 * null instead of a section.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection.Companion.NUTRITION_CART_BILL_SECTION
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection.Companion.NUTRITION_CART_CHECKBOX_SECTION
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection.Companion.NUTRITION_CART_DELIVERY_INSTRUCTION_SECTION
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection.Companion.NUTRITION_CART_DISCLAIMER_SECTION
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection.Companion.NUTRITION_CART_MENU_ITEM_SECTION
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection.Companion.NUTRITION_CART_SAVINGS_SECTION
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection.Companion.NUTRITION_CART_SECTION_TYPE
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection.Companion.NUTRITION_CART_TAG_SECTION
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection.Companion.NUTRITION_CART_TIP_SECTION
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection.Companion.NUTRITION_CART_USER_INFO_SECTION

import app.network.ResponseParser

import java.lang.reflect.Type

class NutritionCartSectionDeserializer : JsonDeserializer<NutritionCartSection> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NutritionCartSection? {
        // A null element skips this block and reaches the final return null; takeIf drops a JSON
        // null type because calling asString on JsonNull throws.
        json?.asJsonObject?.let { jsonObject ->
            val type = jsonObject[NUTRITION_CART_SECTION_TYPE]?.takeIf { !it.isJsonNull }?.asString
            // If type is null this whole expression is null and is returned at once; otherwise the
            // inner return in the last let leaves deserialize with the parsed object.
            return type?.let {
                // Only maps the type to a class: for example dote_cart_tip_section gives
                // NutritionCartTipSection, while a misspelled type takes the else branch.
                when (type) {
                    NUTRITION_CART_MENU_ITEM_SECTION -> {
                        NutritionCartMenuItemSection::class.java
                    }
                    NUTRITION_CART_SAVINGS_SECTION -> {
                        NutritionCartSavingsData::class.java
                    }
                    NUTRITION_CART_TAG_SECTION -> {
                        NutritionCartTagSection::class.java
                    }
                    NUTRITION_CART_DISCLAIMER_SECTION -> {
                        NutritionCartDisclaimerSection::class.java
                    }
                    NUTRITION_CART_USER_INFO_SECTION -> {
                        NutritionCartUserInfoSection::class.java
                    }
                    NUTRITION_CART_DELIVERY_INSTRUCTION_SECTION -> {
                        NutritionCartDeliveryInstructionData::class.java
                    }
                    NUTRITION_CART_TIP_SECTION -> {
                        NutritionCartTipSection::class.java
                    }
                    NUTRITION_CART_CHECKBOX_SECTION -> {
                        NutritionCartCheckboxSection::class.java
                    }
                    NUTRITION_CART_BILL_SECTION -> {
                        NutritionCartBillSection::class.java
                    }
                    else -> {
                        // Returning null here makes the following ?.let skip parsing, so the null
                        // flows out through the outer return.
                        null
                    }
                }
            }?.let { sectionClazz ->
                return ResponseParser.gson.fromJson(jsonObject, sectionClazz) as NutritionCartSection?
            }
        }
        // Reached only when json is null, since any object input returns from inside the block
        // above.
        return null
    }
}
