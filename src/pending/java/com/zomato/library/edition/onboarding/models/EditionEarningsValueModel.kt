package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Despite the name, this wraps "edition_earnings_value" into a cashback value model, nullable when
 * absent.
 */
data class EditionEarningsValueModel(
        @Expose @SerializedName("edition_earnings_value")
        val sliderValue: EditionCashbackValueModel?
) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData
