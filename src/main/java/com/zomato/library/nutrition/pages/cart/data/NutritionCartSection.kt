/*
 * Declares the shared type for cart sections and the type strings that route each JSON section to
 * its class; the JsonAdapter annotation makes Gson use NutritionCartSectionDeserializer wherever
 * this interface is the declared type.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.JsonAdapter

import app.ui.snippet.listener.Identifiable

import java.io.Serializable

@JsonAdapter(NutritionCartSectionDeserializer::class)
interface NutritionCartSection : Identifiable, Serializable {

    val type: String
    override val id: String

    companion object {
        /**
         * Key of the JSON field whose string value selects the concrete class.
         */
        const val NUTRITION_CART_SECTION_TYPE = "type"

        /**
         * Each value must equal the server's type string exactly, since the deserializer compares
         * with a plain when; a new type also needs its own branch there.
         */
        const val NUTRITION_CART_MENU_ITEM_SECTION = "dote_cart_menu_item_section"
        const val NUTRITION_CART_SAVINGS_SECTION = "dote_cart_savings_section"
        const val NUTRITION_CART_TAG_SECTION = "dote_cart_tag_section"
        const val NUTRITION_CART_DISCLAIMER_SECTION = "dote_cart_disclaimer_section"
        const val NUTRITION_CART_USER_INFO_SECTION = "dote_cart_user_info_section"
        const val NUTRITION_CART_DELIVERY_INSTRUCTION_SECTION = "dote_delivery_instruction_section"
        const val NUTRITION_CART_TIP_SECTION = "dote_cart_tip_section"
        const val NUTRITION_CART_CHECKBOX_SECTION = "dote_cart_checkbox_section"
        const val NUTRITION_CART_BILL_SECTION = "dote_cart_bill_section"
    }
}
