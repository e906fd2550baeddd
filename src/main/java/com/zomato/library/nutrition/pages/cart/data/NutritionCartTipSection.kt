/*
 * Models the cart's tip block parsed by Gson: headings, two separate pill lists, a background
 * colour, the current amount and a save-tip checkbox. Every field defaults to null, so any JSON
 * key may be missing.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.tips.SaveTipCheckBox
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

/**
 * Only amount and saveTipCheckBox are var, so they can be reassigned after parsing, and as
 * data-class properties they still count in equals, hashCode and copy.
 */
data class NutritionCartTipSection(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("pills")
    @Expose
    val pills: List<NutritionCartTipPillData>? = null,
    @SerializedName("pill_buttons")
    @Expose
    val pillButtons: List<ZTipPillViewData>? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("amount")
    @Expose
    var amount: Double? = null,
    @SerializedName("save_tip_checkbox")
    @Expose
    var saveTipCheckBox: SaveTipCheckBox? = null
) : BaseNutritionCartSection()
