/*
 * Gson model for a rewards list response that reuses the generic list response, filling its
 * toolbar button from the "history" key and adding transaction type and date identifier.
 */
package com.zomato.library.edition.reward

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.lib.data.button.ButtonData

data class EditionRewardsResponse(
    @Expose @SerializedName("history") override val toolbarButton: ButtonData?,
    @Expose @SerializedName("transaction_type") val transactionType: String?,
    @Expose @SerializedName("date_identifier") val dateIdentifier: String?
) : EditionGenericListResponse()
