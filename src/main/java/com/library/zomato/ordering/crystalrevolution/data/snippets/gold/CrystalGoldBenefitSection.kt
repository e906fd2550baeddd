/*
 * Groups a background colour, a pager of benefits and an action button into one Serializable
 * section read from JSON.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON stay null.
 */
data class CrystalGoldBenefitSection(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("benefits_data")
    @Expose
    val benefitsData: ViewPagerSnippetType1Data? = null,
    @SerializedName("action_button")
    @Expose
    val buttonData: ButtonData? = null
) : Serializable
