/*
 * Models the onboarding response: a status and message, the accept-button footer read from
 * button_accept_v2, and the card sections read from card_sections.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import edition.footer.models.EditionButtonAcceptFooterModel
import java.io.Serializable

/**
 * If card_sections is missing, snippetSections is null rather than empty. Serializing the object
 * also needs the footer and section objects to be serializable.
 */
data class EditionOnboardingResponse(
        @SerializedName("message") @Expose val message: String?,
        @SerializedName("status") @Expose val status: String?,
        @SerializedName("button_accept_v2") @Expose val buttonAccept: EditionButtonAcceptFooterModel?,
        @SerializedName("card_sections") @Expose val snippetSections: List<EditionOnboardingSection.TypeData>?
) : Serializable
