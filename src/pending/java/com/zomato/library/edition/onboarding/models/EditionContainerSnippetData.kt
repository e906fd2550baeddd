package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds the "edition_container_snippet" object; a missing key leaves containerModel null, not an
 * error.
 */
data class EditionContainerSnippetData(
        @Expose @SerializedName("edition_container_snippet")
        val containerModel: EditionContainerModel?
) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData
