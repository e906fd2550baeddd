/*
 * Contract for booking an event by id: addToCart sends the ticket selection with a payment method
 * type and id, while makeOrder submits form data. Both report through a Callback.
 */
package app.network.galvotro

import app.checkout.cart.CartUploadData
import app.network.Callback
import com.application.zomato.galvotro.data.cart.CartResponse
import com.application.zomato.galvotro.data.cart.MakeOrderResponse

interface BookingService {
    fun makeOrder(
        id: Int,
        requestMap: MutableMap<String, String>,
        formData: MutableMap<String, String>,
        responseCallback: Callback<in MakeOrderResponse>
    )

    fun addToCart(
        id: Int,
        requestMap: MutableMap<String, String>,
        cartUploadData: CartUploadData,
        paymentMethodType: String,
        paymentMethodId: Int,
        responseCallback: Callback<in CartResponse>
    )
}
