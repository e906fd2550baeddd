/*
 * Gson deserializer that turns one section item JSON object into a concrete section item. It reads
 * the object's "type" string, maps it to a type token and reparses the same object through the
 * shared ResponseParser Gson with that token's type. Several type strings share one token: the
 * bill, cart item and restaurant header types all resolve to the token imported as
 * WalletViewModel, and info text and disclaimer share one. A missing, JSON-null or unlisted type
 * returns null instead of throwing, so callers must handle null entries.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.lornevio.cart.models.InfoDataTypeToken as ZomatoPayInfoTextTypeToken
import app.lornevio.cart.models.CapsuleTypeToken as ZomatoPayInitialAmountTypeToken
import app.lornevio.cart.models.PageHeaderTypeToken as ZomatoPayPageHeaderTypeToken
import app.lornevio.cart.models.CartSavingsTypeToken as ZomatoPaySavingsCartTypeToken
import app.lornevio.cart.models.LorneVioSectionItem as ZomatoPaySectionItem
import app.lornevio.cart.models.SeparatorTypeToken as ZomatoPaySeparatorTypeToken
import app.lornevio.cart.models.CartItemTypeToken as WalletViewModel
import java.lang.reflect.Type

class LorneVioSectionItemDeserializer() : JsonDeserializer<ZomatoPaySectionItem> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZomatoPaySectionItem? {
        // Gson's asJsonObject throws if the element is not a JSON object, so an array or a
        // primitive here fails rather than returning null.
        val jsonObj: JsonObject? = json?.asJsonObject
        // takeIf filters out JSON null, because asString on a JsonNull would throw; {"type": null}
        // therefore reaches the else branch.
        val typeVal: String? = jsonObj?.get("type")?.takeIf { !it.isJsonNull }?.asString
        // The item's "type" field selects the target type; unknown types yield null
        val type = when (typeVal) {
            "ZOMATO_PAY_PAGE_HEADER" -> {
                ZomatoPayPageHeaderTypeToken().type
            }

            "BILL_ITEM_TYPE_DISCOUNT",
            "BILL_ITEM_TYPE_GRAND_TOTAL",
            "BILL_ITEM_TYPE_ZCREDITS",
            "BILL_ITEM_TYPE_PROMO",
            "ZOMATO_PAY_CART_ITEM",
            "ZOMATO_PAY_RES_HEADER"  -> {
                // Six different type strings deserialize into the same target type, so any
                // difference between them must come from the item's own fields.
                WalletViewModel().type
            }

            "BILL_ITEM_TYPE_INITIAL_AMOUNT" -> {
                ZomatoPayInitialAmountTypeToken().type
            }
            "BILL_ITEM_TYPE_SAVINGS_CART" -> {
                ZomatoPaySavingsCartTypeToken().type
            }
            "ZOMATO_PAY_INFO_TEXT", "ZOMATO_PAY_DISCLAIMER" -> {
                ZomatoPayInfoTextTypeToken().type
            }

            "ZOMATO_PAY_SEPARATOR" -> {
                ZomatoPaySeparatorTypeToken().type
            }

            else -> null
        }

        if (type != null) {
            // jsonObj cannot be null here, since a non-null type means typeVal matched a case,
            // e.g. {"type":"ZOMATO_PAY_DISCLAIMER"} is parsed with the info text token's type.
            return ResponseParser.gson.fromJson<ZomatoPaySectionItem>(jsonObj, type)
        }

        return  null
    }
}
