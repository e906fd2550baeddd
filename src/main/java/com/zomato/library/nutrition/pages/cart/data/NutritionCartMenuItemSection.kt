/*
 * Models one menu-item row of the nutrition cart as Gson reads it;
 * NutritionCartSectionDeserializer builds this class when a section's type field equals the
 * menu-item constant.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.stepper.StepperData
import com.zomato.ui.lib.data.text.TextData

/**
 * Every property is nullable with a null default, so a section object that omits any key still
 * parses. Because all constructor parameters have defaults, Kotlin also emits a no-argument
 * constructor for Gson to call.
 */
data class NutritionCartMenuItemSection(
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName("disclaimer") val disclaimer: TextData? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : BaseNutritionCartSection()
