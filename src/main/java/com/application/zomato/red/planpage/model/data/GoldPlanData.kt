/*
 * Holds the plan page response as mapped by Gson: the red config, the page sections, a status and
 * a tracking string, whether checkout uses the payment SDK, and an optional navigation header, all
 * Serializable so the object can be put into a Bundle.
 */
package com.application.zomato.red.planpage.model.data

import com.application.zomato.red.data.NitroRedCartData
import com.application.zomato.red.data.RedConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GoldPlanData(
        @SerializedName("red_config")
        @Expose
        var redConfig: RedConfig?,
        @SerializedName("sections")
        @Expose
        var sections: ArrayList<Sections>?,
        @SerializedName("status")
        @Expose
        var status: String?,
        @SerializedName("tracking_data")
        @Expose
        var trackingData: String?,
        @SerializedName("use_payment_sdk")
        @Expose
        var shouldUsePaymentSDK: Boolean = false,
        @SerializedName("navigation_header")
        @Expose
        val navigationHeader: NitroRedCartData.NavigationHeader? = null
) : Serializable
