/*
 * Holds one cart row parsed by Gson, with each property bound to the JSON key in its
 * @SerializedName. The three overrides satisfy CartListItem, and the other properties carry the
 * row's texts, icon, image, button and success action. All properties are nullable, so a missing
 * key leaves null.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import app.core.ui.cart.list.data.model.CartListItem

import java.io.Serializable

/**
 * Only id and comparisonHash lack defaults, so code that builds a row directly must pass both;
 * cartItemType reads "cart_item_type", a separate key from "type".
 */
data class LorneVioV2CartItem(
    @SerializedName("id")
    @Expose
    override val id: String?,
    @SerializedName("hash")
    @Expose
    override val comparisonHash: String?,
    @SerializedName("type")
    @Expose
    override val type: String? = null,
    @SerializedName("cart_item_type")
    @Expose
    val cartItemType: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null
) : CartListItem, Serializable
