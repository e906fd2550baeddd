/*
 * Holds the shared state of the PIN setup flow. It keeps the API manager and two LiveData results:
 * pinResult for the OTP step and setPinResult for the password step. Callbacks write these results
 * and SetPinViewModel observes them.
 */
package app.pin.setup

import app.pin.api.PinApiManager
import app.utils.Prefs
import com.library.tonguestun.faworderingsdk.pin.api.model.SetPasswordRequestBody
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import com.zomato.commons.network.Resource
import androidx.lifecycle.MutableLiveData

class PinState(val pinApiManager: PinApiManager) {
    val pinResult = MutableLiveData<Resource<Any>>()
    val setPinResult = MutableLiveData<Resource<DataMessageResponse>>()

    /**
     * Sends the new PIN for the stored user; the outcome reaches setPinResult through PinSetCallback.
     */
    fun setPin(body: SetPasswordRequestBody) {
        // Emitting loading first lets observers show progress before the asynchronous result
        // arrives. Because this uses setValue, it must run on the main thread.
        setPinResult.value = Resource.loading()
        pinApiManager.setPassword(Prefs.getString("fw_user_id", ""), body, PinSetCallback(this))
    }
}
