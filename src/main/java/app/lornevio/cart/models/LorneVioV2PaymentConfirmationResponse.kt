/*
 * Gson model for the payment confirmation reply; the dialog data stays null when the field is
 * absent.
 */
package app.lornevio.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.AlertActionData

data class LorneVioV2PaymentConfirmationResponse(
    @Expose @SerializedName("payment_confirmation_dialog") val paymentConfirmPaymentDialogData: AlertActionData? = null
)
