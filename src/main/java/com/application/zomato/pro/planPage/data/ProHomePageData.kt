/*
 * Holds the parsed response of the plan page. Gson maps each JSON key named in SerializedName onto
 * a field. Every field is nullable with a null default, so an absent key leaves that field null
 * instead of failing the parse.
 */
package com.application.zomato.pro.planPage.data

import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.red.data.RedConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Only assistedBuyingData is a var, so it alone can be replaced after parsing. Every other field
 * is fixed once the object is built.
 */
data class ProHomePageData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("red_config") @Expose val redConfig: RedConfig? = null,
    @SerializedName("results") @Expose val snippets: List<SnippetResponseData>? = null,
    @SerializedName("load_more") @Expose val loadMore: Int? = null,
    @SerializedName("view_type") @Expose val viewType: String? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("header") @Expose val headerData: ProPlanPageHeaderData? = null,
    @SerializedName("assisted_buying") @Expose var assistedBuyingData: AssistedBuyingData? = null
) : BaseTrackingData(), Serializable
