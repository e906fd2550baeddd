/*
 * Holds extra cart-page settings that Gson reads from JSON: two integer values, a first-visit
 * dialog payload, a payment-confirmation alert, a processing-payment title and a toast. Each field
 * is nullable, and each defaults to null.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Only paymentConfirmPaymentDialogData is a var, so it can be replaced after parsing; every other
 * field is read-only.
 */
data class LorneVioV2ExtraData(
    @SerializedName("currency_comma_type")
    @Expose
    val currencyCommaType: Int? = null,
    @SerializedName("update_location")
    @Expose
    val updateLocation: Int? = null,
    @SerializedName("first_time_visit_data")
    @Expose
    val firstTimeVisitDialogueData: FirstTimeVisitData? = null,
    @SerializedName("payment_confirmation_dialog")
    @Expose
    var paymentConfirmPaymentDialogData:AlertActionData? = null,
    @SerializedName("processing_payment_title")
    @Expose
    val processingPaymentTitle:TextData? = null,
    @SerializedName("toast")
    @Expose
    val toast:TextData? = null
) : Serializable
