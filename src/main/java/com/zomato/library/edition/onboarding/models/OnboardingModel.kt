/*
 * Gson model for onboarding: "card_type" maps to cardType and "source" maps to pageSource, both
 * nullable strings.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingModel(
    @SerializedName("card_type")
    @Expose
    val cardType: String?,
        @SerializedName("source")
    @Expose
    val pageSource: String?
) : Serializable
