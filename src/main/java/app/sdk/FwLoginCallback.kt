/*
 * Handles the login response by storing the user, setting up payments and reporting the result.
 */
package app.sdk

import androidx.lifecycle.MutableLiveData
import app.network.Callback
import app.payment.request.PaymentRequest2
import app.payment.token.PaymentTokenStore
import app.utils.BasePreferencesManager
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.zomato.commons.network.Resource

internal class FwLoginCallback(
    private val resultLiveData: MutableLiveData<Resource<Boolean>>?
) : Callback<FWLoginDetails> {
    override fun onSuccess(response: FWLoginDetails) {
        val data = response.data
        // With no data or user, returns before reporting anything, so resultLiveData keeps its
        // previous value.
        val user = data?.user ?: return
        // Falls back to the stored user id when the response carries no id.
        PrivoLiaSDK.saveUserDetails(data.id ?: BasePreferencesManager.getString("fw_user_id", ""), user)
        val paymentConfig = user.paymentConfig
        if (paymentConfig != null) {
            // Replaces the cart manager with one built from the payment config, using an empty
            // service type and country "1" when those values are missing.
            PrivoLiaSDK.cartManager = PaymentRequest2(
                paymentConfig.serviceType ?: "",
                paymentConfig.countryId ?: "1",
                paymentConfig.getAdditionalParamsAsString(),
                paymentConfig.defaultPaymentMethodCriteria
            )
            val paymentTokenStore = PaymentTokenStore
            val currentToken = PaymentTokenStore.token
            // An access token is stored only when none is held yet, so an existing token is never
            // overwritten here.
            if (currentToken.isNullOrEmpty()) {
                paymentConfig.accessToken?.let { paymentTokenStore.token = it }
            }
        }
        // Uses setValue, so this callback must run on the main thread.
        resultLiveData?.value = Resource.success(true)
        PrivoLiaSDK.isCartSyncPending = false
    }

    /**
     * Reports an error but leaves isCartSyncPending unchanged.
     */
    override fun onFailure(error: Throwable?) {
        resultLiveData?.value = Resource.error()
    }
}
