/*
 * Handles the reply to an access-token request for checkout. A failure, or a reply without a
 * non-empty service type, publishes an error to accessTokenResult. Otherwise it builds a payment
 * request, stores it and the token globally, starts the payment kit and then publishes success.
 */
package app.privolia.checkout

import app.network.Callback
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.payments.models.PaymentKitAceesTokenResponse
import app.payment.request.FwPaymentRequest
import app.payment.token.PaymentTokenStore
import com.zomato.commons.network.Resource

internal class AccessTokenCallback constructor(
    private val viewModel: CheckoutViewModel,
) : Callback<Any> {
    override fun onFailure(e: Throwable?) {
        viewModel.accessTokenResult.setValue(Resource.error())
    }

    override fun onSuccess(response: Any) {
        val accessTokenResponse = response as PaymentKitAceesTokenResponse
        val tokenData = accessTokenResponse.data
        if (tokenData == null
            || tokenData.attributes == null
            || tokenData.attributes!!.serviceType == null
            || tokenData.attributes!!.serviceType!!.isEmpty()
        ) {
            viewModel.accessTokenResult.setValue(Resource.error())
        } else {
            val paymentRequest2 = FwPaymentRequest(
                tokenData.attributes!!.serviceType!!,
                tokenData.attributes!!.countryId ?: "1",
                tokenData.attributes!!.getAdditionalParamsAsString(),
                tokenData.attributes!!.defaultPaymentMethodCriteria
            )
            PrivoLiaSDK.cartManager = paymentRequest2
            // A null access token is stored as an empty string rather than leaving the previous
            // token in place.
            val accessToken: String = tokenData.attributes!!.accessToken ?: ""
            PaymentTokenStore.token = accessToken
            // Runs after the cart manager and token are stored and before success is published; a
            // null application context throws here because of the !! assertion.
            viewModel.initPaymentKit(PrivoLiaSDK.communicator.getApplicationContext()!!)
            viewModel.accessTokenResult.setValue(Resource.success(accessTokenResponse.data))
        }
    }
}
