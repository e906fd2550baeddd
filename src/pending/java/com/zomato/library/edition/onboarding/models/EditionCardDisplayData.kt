package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Carries the "edition_card_display" payload; cardDisplayModel is null if the key is absent.
 */
data class EditionCardDisplayData(
        @Expose @SerializedName("edition_card_display")
    val cardDisplayModel: EditionCardDisplayModel?
): EditionOnboardingSection.TypeData.EditionOnboardingAPIData
