package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Carries the "edition_fee_snippet" payload; feeSnippetModel is null if that key is missing.
 */
data class EditionFeeSnippetData(
        @Expose @SerializedName("edition_fee_snippet")
        val feeSnippetModel: EditionFeeSnippetModel?
) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData
