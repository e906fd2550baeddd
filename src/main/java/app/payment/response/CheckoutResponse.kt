/*
 * Gson model of a checkout reply: nullable checkout and response URLs and a non-null flag for a
 * zoomed-out view.
 */
package app.payment.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckoutResponse(
    @Expose @SerializedName("checkout_url")
    val checkoutUrl: String?,

    @Expose @SerializedName("response_url")
    val responseUrl: String?,

    @Expose @SerializedName("activate_zoomed_out_view")
    val activateZoomedOutView: Boolean
)
