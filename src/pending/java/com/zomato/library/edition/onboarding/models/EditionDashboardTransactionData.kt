package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.ui.lib.snippets.SnippetConfig

/**
 * Accepts either "edition_transaction_snippet" or "transaction_snippet" for transactionData via
 * Gson's alternate names; snippet_config is read independently, so either field may be null.
 */
data class EditionDashboardTransactionData(
        @Expose
        @SerializedName(value = "edition_transaction_snippet", alternate = ["transaction_snippet"])
        val transactionData: EditionTransactionModel?,

        @Expose @SerializedName("snippet_config")
        val config: SnippetConfig?

) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData
