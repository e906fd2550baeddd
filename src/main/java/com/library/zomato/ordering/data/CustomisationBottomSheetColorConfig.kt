/*
 * Models a nested set of colour settings that Gson reads from JSON. Each property maps to the
 * snake_case key in its SerializedName, and each nested class mirrors a nested JSON object. Every
 * property is nullable and defaults to null, so a missing key leaves that colour unset instead of
 * failing the parse.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

/**
 * The header type here is also used inside GroupColorConfig, so both headers read the same JSON
 * shape.
 */
data class CustomisationBottomSheetColorConfig(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("header")
    @Expose
    val headerColorConfig: HeaderColorConfig? = null,
    @SerializedName("group")
    @Expose
    val groupColorConfig: GroupColorConfig? = null,
    @SerializedName("menu_item")
    @Expose
    val menuItemColorConfig: MenuItemColorConfig? = null,
    @SerializedName("checkout_view")
    @Expose
    val checkoutViewColorConfig: CheckoutViewColorConfig? = null
) : Serializable {

    data class GroupColorConfig(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("header")
        @Expose
        val headerColorConfig: HeaderColorConfig? = null,
        @SerializedName("item")
        @Expose
        val itemColorConfig: ItemColorConfig? = null
    ) : Serializable {
        /**
         * Active and inactive text colours are separate fields. Either one stays null if its key
         * is absent.
         */
        data class ItemColorConfig(
            @SerializedName("bg_color")
            @Expose
            val bgColor: ColorData? = null,
            @SerializedName("active_text_color")
            @Expose
            val activeTextColor: ColorData? = null,
            @SerializedName("inactive_text_color")
            @Expose
            val inactiveTextColor: ColorData? = null
        ) : Serializable
    }
}
