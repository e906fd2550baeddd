/*
 * Drives the set-PIN screen. A TextWatcher tracks the typed PIN and reports when it is complete,
 * while observers on PinState's two results turn each Resource into loading, error, phone-number
 * and success events for the UI. The observers are attached with observeForever in init, so they
 * are not tied to any lifecycle owner.
 */
package app.pin.setup

import android.text.Editable
import android.text.TextWatcher
import com.zomato.commons.network.Resource
import app.analytics5.SingleLiveEvent
import app.utils.Prefs
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SetPinViewModel(val repository: PinState) : ViewModel(), Observer<Any> {
    val pinComplete = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val pinText = MutableLiveData<String>()

    var pin: String? = null

    class Factory(private val repository: PinState) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SetPinViewModel(repository) as T
        }

    }
    /**
     * onTextChanged stores the text in pin first, and afterTextChanged then clips it to four
     * characters. For example, typing "12345" gives length 5, so pin becomes "1234" and
     * truncatedPin emits it for the view to rewrite. pinComplete is false in that case because the
     * length was read before clipping.
     */
    val pinWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s == null || !s.equals(pin)) {
                var l = pin?.length ?: 0
                // Pin is limited to 4 characters
                if (l > 4) {
                    pin = pin?.substring(0, 4)
                    truncatedPin.value = pin
                }
                pinComplete.value = l == 4
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            pin = s?.toString()
        }

    }
    val truncatedPin = MutableLiveData<String>()
    val errorMessage = SingleLiveEvent<String>()
    val phoneNumber = SingleLiveEvent<String>()
    val pinSetSuccess = SingleLiveEvent<Boolean>()

    init {
        repository.pinResult.observeForever(this)
        repository.setPinResult.observeForever {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    isLoading.value = false
                    errorMessage.value = it.data?.data?.message
                    // postValue hands the success event to the main thread asynchronously, and
                    // only after the has-set-PIN flag has been stored.
                    Prefs.putBoolean(PREFS_HAS_SET_PIN, true)
                    pinSetSuccess.postValue(true)
                }

                Resource.Status.LOADING -> {
                    isLoading.value = true
                }
                Resource.Status.ERROR -> {
                    errorMessage.value = it.message
                    isLoading.value = false
                }
                null -> {}
            }
        }
        this.pinComplete.value = false
        this.isLoading.value = false
    }

    /**
     * Handles pinResult. A successful OTP request or resend emits the phone number as read from
     * prefs at that moment, and an error forwards the Resource's message.
     */
    override fun onChanged(t: Any?) {
        when ((t as? Resource<*>)?.status) {
            Resource.Status.SUCCESS -> {
                isLoading.value = false
                phoneNumber.value = fwUserPhoneNumber
            }

            Resource.Status.LOADING -> {
                isLoading.value = true
            }
            Resource.Status.ERROR -> {
                errorMessage.value = (t as Resource<*>).message
                isLoading.value = false
            }
            null -> {}
        }
    }

    override fun onCleared() {
        repository.pinResult.removeObserver(this)
        super.onCleared()
    }

    companion object {
        private val fwUserPhoneNumber: String
            get() {
                return Prefs.getString("fw_user_phone_number", "")
            }
        private const val PREFS_HAS_SET_PIN = "fw_has_set_pin"
    }
}
