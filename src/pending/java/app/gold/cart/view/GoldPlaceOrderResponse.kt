package app.gold.cart.view

import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class GoldPlaceOrderResponse(
        @SerializedName("response")
        @Expose
        private val response: GoldPlaceOrderData?
) {
    /**
     * Gson fills the private field; this getter is the only read access.
     */
    fun getResponse(): GoldPlaceOrderData? {
        return response
    }
}
