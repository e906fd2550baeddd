/*
 * Gson model whose single nullable field is read from the JSON key "response" as a payment status
 * response.
 */
package app.cart.payment

import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2PaymentStatusResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentStatusWrapper(
    @SerializedName("response") @Expose val response: LorneVioV2PaymentStatusResponse?
)
