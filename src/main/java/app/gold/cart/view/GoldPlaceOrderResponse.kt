package app.gold.cart.view

import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The place order response; its users name it PlaceOrderResponse. */
typealias PlaceOrderResponse = GoldPlaceOrderResponse

data class GoldPlaceOrderResponse(
        /** Gson fills the field; callers only read it. */
        @SerializedName("response")
        @Expose
        val response: GoldPlaceOrderData?
)
