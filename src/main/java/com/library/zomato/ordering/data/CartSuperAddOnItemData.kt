/*
 * Carries a cart item's super add-on entries with their background colour, tag and bottom
 * snippets, each read from the JSON key in its SerializedName.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class CartSuperAddOnItemData(

    @Expose
    @SerializedName("items")
    val items: List<CartSuperAddOnData>?,

    @Expose
    @SerializedName("cart_item_background")
    val cartItemBackground: ColorData?,

    @Expose
    @SerializedName("super_addon_tag")
    val displayFormat: TagData?,

    @Expose
    @SerializedName("bottom_snippets")
    val bottomSnippets: List<SnippetResponseData>? = null,

) : Serializable
