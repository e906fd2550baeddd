/*
 * Writes the outcome of a PIN OTP call into PinState.pinResult: success with the response, or
 * error with the throwable's message, which is null when there is none.
 */
package app.pin.setup

import app.network.Callback
import com.zomato.commons.network.Resource

class PinFallbackCallback(private val state: PinState) : Callback<Any> {

    override fun onFailure(throwable: Throwable?) {
        state.pinResult.value = Resource.error(throwable?.message)
    }

    override fun onSuccess(response: Any) {
        state.pinResult.value = Resource.success(response)
    }
}
