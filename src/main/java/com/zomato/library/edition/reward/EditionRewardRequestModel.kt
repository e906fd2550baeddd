/*
 * Body of the reward request, serialized by Gson as date_identifier and transaction_type; both
 * fields start null.
 */
package com.zomato.library.edition.reward

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditionRewardRequestModel(
    @SerializedName("date_identifier")
    @Expose
    var dateIdentifier: String? = null,

    @SerializedName("transaction_type")
    @Expose
    var transactionType: String? = null
) : Serializable
