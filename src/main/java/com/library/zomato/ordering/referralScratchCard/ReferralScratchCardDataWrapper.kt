/*
 * Top-level envelope of the referral scratch card reply: status and message strings, has_more and
 * has_total as nullable integers, the payload under the "response" key, and postback params kept
 * as one raw string.
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReferralScratchCardDataWrapper(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("has_more")
    @Expose
    val hasMore: Int? = null,
    @SerializedName("has_total")
    @Expose
    val hasTotal: Int? = null,
    @SerializedName("response")
    @Expose
    val data: ReferralScratchCardData? = null,
    @SerializedName("postback_params")
    @Expose
    val postBackParams: String?
) : Serializable
