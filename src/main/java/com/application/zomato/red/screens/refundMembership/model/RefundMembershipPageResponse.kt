/*
 * Top-level Gson response for the refund page. It holds status and message strings and the page
 * data, which is read from the "response" key, and it extends BaseTrackingData.
 */
package com.application.zomato.red.screens.refundMembership.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

data class RefundMembershipPageResponse(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("response") @Expose val data: RefundMembershipPageData?
) : BaseTrackingData(), Serializable
