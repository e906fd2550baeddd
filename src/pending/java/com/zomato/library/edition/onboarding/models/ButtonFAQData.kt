package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import edition.footer.models.ButtonFAQModel

/**
 * Gson fills buttonFAQModel from the "faq_popup_button" key; a missing or null key leaves it null.
 */
data class ButtonFAQData(
    @Expose @SerializedName("faq_popup_button")
    val buttonFAQModel: ButtonFAQModel?) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData
