/*
 * Gson model for one transactions response that extends the generic list response with the values
 * returned alongside the list.
 */
package com.zomato.library.edition.transactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGenericListResponse

class EditionTransactionResponse : EditionGenericListResponse() {
    /**
     * Gson assigns these properties by reflection, so outside code can read them but never assign
     * them, and each stays null when its key is missing from the JSON.
     */
    @Expose @SerializedName("date_identifier") var dateID: String? = null
        private set
    @Expose @SerializedName("more_available") var isMoreAvailable: Boolean? = null
        private set
    @Expose @SerializedName("start_date") var startDate: String? = null
        private set
    @Expose @SerializedName("start_file") var startFile: String? = null
        private set
    @Expose @SerializedName("start_sequence") var startSequence: Int? = null
        private set
    @Expose @SerializedName("transaction_type") var transactionType: String? = null
        private set
}
