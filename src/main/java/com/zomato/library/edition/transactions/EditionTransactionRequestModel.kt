/*
 * Mutable, Serializable request model for loading transactions, where every field is nullable and
 * defaults to null.
 */
package com.zomato.library.edition.transactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The keys from date_identifier through transaction_type match those that
 * EditionTransactionResponse reads, so values from a response can be assigned here field by field.
 */
data class EditionTransactionRequestModel(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("num_of_transactions") var numberOfTransactions: Int? = null,
    @Expose @SerializedName("date_identifier") var dateIdentifier: String? = null,
    @Expose @SerializedName("more_available") var isMoreAvailable: Boolean? = null,
    @Expose @SerializedName("start_sequence") var startSequence: Int? = null,
    @Expose @SerializedName("start_date") var startDate: String? = null,
    @Expose @SerializedName("start_file") var startFile: String? = null,
    @Expose @SerializedName("transaction_type") var transactionType: String? = null
): Serializable
