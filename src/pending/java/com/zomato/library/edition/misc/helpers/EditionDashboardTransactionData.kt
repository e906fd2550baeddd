package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionTransactionModel

/**
 * Either "edition_transaction_snippet" or "transaction_snippet" fills transactionData; if both
 * appear, Gson keeps the last one read.
 */
data class EditionDashboardTransactionData(
        @Expose @SerializedName(value = "edition_transaction_snippet", alternate = arrayOf("transaction_snippet")) val transactionData: EditionTransactionModel?
) : EditionGenericListDeserializer.TypeData.APIData
