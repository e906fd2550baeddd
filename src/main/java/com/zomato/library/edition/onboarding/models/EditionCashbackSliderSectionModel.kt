/*
 * Pairs one slider section's background color with its items from the JSON items key.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

/**
 * Java serialization of this object fails unless ColorData and every list item are serializable
 * too.
 */
data class EditionCashbackSliderSectionModel(@Expose @SerializedName("bg_color") val bgColor: ColorData?,
                                   @Expose @SerializedName("items") val sectionItems: List<EditionOnboardingSection.TypeData>?) : Serializable
