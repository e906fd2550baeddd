/*
 * Gson-mapped data class for one order-type option, read from JSON. It holds the option's type,
 * selection flag, snackbar and popup data, header texts, minimum order values, checkout button
 * data and menu header items. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, and missing keys stay null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable
import java.util.ArrayList

data class OrderTypeSwitch(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,
    @SerializedName("info_text")
    @Expose
    val infoTexts: ArrayList<TextData>? = null,
    @SerializedName("snackbar")
    @Expose
    val orderToggleTooltipData: OrderToggleTooltipData? = null,
    @SerializedName("tag_slug")
    @Expose
    val tagSlug: String? = null,
    @SerializedName("top_snippet_ids")
    @Expose
    val topSnippetIds: ArrayList<String>? = null,
    @SerializedName("popup_data")
    @Expose
    val tooltipPopupData: TooltipData? = null,
    var isTooltipShown: Boolean = false,
    @SerializedName("header_title")
    @Expose
    var headerTitle: TextData? = null,
    @SerializedName("header_right_title")
    @Expose
    val o2Runnerobject: TextData? = null,
    @SerializedName("header_right_subtitle")
    @Expose
    val o2DdtObject: TextData? = null,
    @SerializedName("restaurant_timing_info")
    @Expose
    val timingInfo: TextData? = null,
    @SerializedName("minimum_order_value")
    @Expose
    val minimumOrderValues: List<MinimumOrderValue>? = null,
    @SerializedName("checkout_button")
    @Expose
    val checkoutButtonClickData: CheckoutButtonClickData? = null,
    @SerializedName("menu_header_items")
    @Expose
    val deliveryMenuHeaderItems: List<DeliveryMenuHeaderItemData>? = null
) : Serializable
