/*
 * Gson model for a payment status reply: a status string, message, landing page string, poll
 * interval and retry count, plus an optional BeldaVikModel read from thank_you_page.
 */
package com.application.zomato.gold.newgold.cart.models

import com.application.zomato.red.thankyoupage.BeldaVikModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData

import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null, and the tracking
 * fields come from BaseTrackingData.
 */
data class GoldPaymentStatusData(
    @Expose @SerializedName("thank_you_page") val thankYouModel: BeldaVikModel?,
    @Expose @SerializedName("landing_page") val landingPage: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("poll_interval") val pollInterval: Int?,
    @Expose @SerializedName("retry_count") val retryCount: Int?,
    @Expose @SerializedName("message") val message: String?
) : BaseTrackingData(), Serializable
