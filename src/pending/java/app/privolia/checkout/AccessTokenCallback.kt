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
        // A response of any other type throws ClassCastException here instead of reporting an
        // error.
        val accessTokenResponse = response as PaymentKitAceesTokenResponse
        // A missing or empty serviceType is treated as an error, because the payment request
        // cannot be built without it.
        if (accessTokenResponse.data == null
            || accessTokenResponse.data.attributes == null
            || accessTokenResponse.data.attributes!!.serviceType == null
            || accessTokenResponse.data.attributes!!.serviceType!!.isEmpty()
        ) {
            viewModel.accessTokenResult.setValue(Resource.error())
        } else {
            val paymentRequest2 = FwPaymentRequest(
                accessTokenResponse.data.attributes!!.serviceType!!,
                if (accessTokenResponse.data.attributes!!.countryId != null) {
                    accessTokenResponse.data.attributes!!.countryId
                } else {
                    "1"
                },
                accessTokenResponse.data.attributes!!.additionalParamsAsString,
                accessTokenResponse.data.attributes!!.defaultPaymentMethodCriteria
            )
            // The request is stored on the SDK before the kit is initialised, so the kit sees this
            // cart's service type and criteria.
            PrivoLiaSDK.cartManager = paymentRequest2
            // A null token is stored as an empty string, since the store takes a non-null String.
            val accessToken: String =
                if (accessTokenResponse.data.attributes!!.accessToken != null) {
                    accessTokenResponse.data.attributes!!.accessToken
                } else {
                    ""
                }
            PaymentTokenStore.setToken(accessToken)
            viewModel.initPaymentKit(PrivoLiaSDK.communicator.applicationContext)
            // Success is published only after the token is stored and the kit initialised, so
            // observers can rely on both.
            viewModel.accessTokenResult.setValue(Resource.success(accessTokenResponse.data))
        }
    }
}
