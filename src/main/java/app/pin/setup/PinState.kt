package app.pin.setup

import app.pin.api.PinApiManager
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import com.zomato.commons.network.Resource
import androidx.lifecycle.MutableLiveData

/**
 * Shared holder: callbacks write results here, and SetPinViewModel observes both streams while it
 * lives.
 */
class PinState(val pinApiManager: PinApiManager) {
    val pinResult = MutableLiveData<Resource<Any>>()
    val setPinResult = MutableLiveData<Resource<DataMessageResponse>>()
}
