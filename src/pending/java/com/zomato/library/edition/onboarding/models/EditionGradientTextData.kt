package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGradientTextModel

/**
 * Maps "edition_gradient_text_snippet" to a gradient text model; the field stays null when the key
 * is omitted.
 */
data class EditionGradientTextData(
        @Expose @SerializedName("edition_gradient_text_snippet")
        val gradientTextModel: EditionGradientTextModel?
) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData
