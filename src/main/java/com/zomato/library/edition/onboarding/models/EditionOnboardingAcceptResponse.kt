/*
 * Holds the reply to an onboarding accept call: a status, a message and an optional next action.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

/**
 * Java serialization of this object succeeds only if the nextAction value is serializable too.
 */
data class EditionOnboardingAcceptResponse(
    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("next_action")
    val nextAction: ActionItemData?

) : Serializable
