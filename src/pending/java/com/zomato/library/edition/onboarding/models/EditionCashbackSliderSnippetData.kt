package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wraps "edition_cashback_slider"; cashbackSliderModel stays null when the response lacks that
 * key.
 */
data class EditionCashbackSliderSnippetData(
        @Expose @SerializedName("edition_cashback_slider")
        val cashbackSliderModel: EditionCashbackSliderModel?
) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData
