package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionButtonData

/**
 * Wraps the "edition_button" payload; buttonData stays null when the response omits that key.
 */
data class ButtonSubmitData(
    @Expose @SerializedName("edition_button")
    val buttonData: EditionButtonData?) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData
