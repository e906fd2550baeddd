/*
 * Holds a verification reply read from JSON: a message, a status string, and optionally a next
 * action and web view data.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every field is nullable, so each one can be absent from the reply.
 */
data class EditionFormVerificationResponse(
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("next_action") val nextActionItem: ActionItemData?,
    @Expose @SerializedName("webview") val webViewData: EditionWebViewData?
) :
    Serializable
