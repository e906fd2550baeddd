/*
 * Gson response body for the referral scratch card screen: a list of snippet entries plus header
 * data, each left null when its key is missing.
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

data class ReferralScratchCardData(
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null,
    @SerializedName("header_data")
    @Expose
    val headerData: ReferralScratchHeaderData? = null
) : Serializable
