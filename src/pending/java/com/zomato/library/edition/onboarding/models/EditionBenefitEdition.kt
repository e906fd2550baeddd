package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import edition.footer.models.EditionBenefitEditionData

/**
 * Holds the "benefit_section" object; renaming the JSON key here would silently leave benefitData
 * null.
 */
data class EditionBenefitEdition(
        @Expose @SerializedName("benefit_section")
        val benefitData: EditionBenefitEditionData?
) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData
