package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import edition.footer.models.EditionBenefitHorizontalList

/**
 * Maps the "image_text_snippet_type_3" key to a horizontal benefit list, which may be null when
 * absent.
 */
data class EditionBenefitHorizontalData(
        @Expose @SerializedName("image_text_snippet_type_3")
        val benefitHorizontalData: EditionBenefitHorizontalList?
) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData
