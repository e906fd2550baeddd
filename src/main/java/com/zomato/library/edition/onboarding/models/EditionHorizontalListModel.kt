/*
 * Carries only a nullable list of onboarding items; unlike the container model, it has no styling
 * or spacing fields.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseSnippetData

data class EditionHorizontalListModel(
        @Expose
        @SerializedName("items")
        val items: List<EditionOnboardingSection.TypeData>?
) : BaseSnippetData() {}
