/*
 * Writes the set-password outcome into PinState.setPinResult, which SetPinViewModel observes:
 * success with the DataMessageResponse, or error with the throwable's message, which is null when
 * the throwable is null.
 */
package app.pin.setup

import app.network.Callback
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import com.zomato.commons.network.Resource

class PinSetCallback(private val state: PinState) : Callback<DataMessageResponse> {

    override fun onFailure(throwable: Throwable?) {
        state.setPinResult.value = Resource.error(throwable?.message)
    }

    override fun onSuccess(response: DataMessageResponse) {
        state.setPinResult.value = Resource.success(response)
    }
}
