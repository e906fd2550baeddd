/*
 * Holds an action payload that Gson maps from JSON, with event, city, postback and payment-SDK
 * values. Every field is nullable and defaults to null, so any missing key leaves that field
 * unset.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

/**
 * shouldUsePaymentSDK is read as an Int from "use_payment_sdk", not as a Boolean, so callers must
 * compare its numeric value.
 */
data class GalvotroCartActionData(
    @SerializedName("event_id")
    @Expose
    var eventId: Int? = null,

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null,

    @SerializedName("city_name")
    @Expose
    var cityName: String? = null,

    @SerializedName("postback_params")
    @Expose
    var postbackParams: String? = null,

    @SerializedName("use_payment_sdk")
    @Expose
    var shouldUsePaymentSDK: Int? = null
) : ActionData
