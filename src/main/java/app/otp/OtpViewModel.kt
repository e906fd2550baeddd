/*
 * Runs the OTP entry overlay. A Timer counts down the resend wait. A text watcher stores the typed
 * code in the shared OtpRepository and submits it once it reaches four characters. The
 * repository's login-details LiveData drives the progress indicator. The timer and the
 * forever-observer both start in init and are released in onCleared.
 */
package app.otp

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.SingleLiveEvent
import app.overlay.OverlayViewModel
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.otp.VerificationType
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status
import java.util.Timer

class OtpViewModel(
    verificationType: VerificationType,
    val repository: OtpRepository
) : OverlayViewModel(), Observer<Resource<FWLoginDetails>> {

    val message = ResourceHelper.getStringWithArgs(
        R.string.ui_kit_verification_code_message,
        repository.mobileNumber.toString()
    )
    val resendEnabled = MutableLiveData(false)
    val showLoading = MutableLiveData(false)
    val errorText = MutableLiveData("")

    val timerText = MutableLiveData<String>()
    val otpSubmittedEvent = SingleLiveEvent<String>()
    val resendEvent = SingleLiveEvent<String>()
    val verifyEnabled = MutableLiveData(false)

    private val timer = Timer()

    init {
        // RESEND_PERIOD_MS / 1000 gives 180 seconds, shown as 3:00 until the first tick.
        timerText.value = formatTime(RESEND_PERIOD_MS / 1000)
        // Delay 0 makes the first tick run at once, so 180 becomes 179 and the text reads 2:59;
        // later ticks follow every 1000 ms.
        timer.scheduleAtFixedRate(OtpCountdownTask(
            this,
            RESEND_PERIOD_MS / 1000,
            timer
        ), 0, 1000)

            resendEnabled.value = false
            verifyEnabled.value = false
            // observeForever has no lifecycle owner, so onCleared has to remove this observer.
            repository.loginDetailsLiveData.observeForever(this)
        }

    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            repository.enteredOtp = charSequence?.toString()
            errorText.value = ""
        }

        override fun afterTextChanged(editable: Editable?) {
            // Each edit that leaves four or more characters fires otpSubmittedEvent again.
            if (!TextUtils.isEmpty(repository.enteredOtp) && repository.enteredOtp?.length!! >=4) {
               otpSubmittedEvent.value = repository.enteredOtp
            }
        }
    }



    /**
     * For 125 seconds m is 2 and s is 5, and the padding gives 2:05.
     */
    fun formatTime(seconds: Int): String {
        val m = seconds / 60
        val s = seconds % 60
        return "$m" + (if (s < 10) ":0" else ":") + "$s"
    }

    class OtpViewModelFactory(
        val verificationType: VerificationType,
        val repository: OtpRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T = OtpViewModel(verificationType, repository) as T
    }

    companion object {
        private const val RESEND_PERIOD_MS = 180000
    }

    override fun onCleared() {
        timer.cancel()
        repository.loginDetailsLiveData.removeObserver(this)
        super.onCleared()
    }

    override fun onChanged(resource: Resource<FWLoginDetails>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                // Success re-emits the stored code through otpSubmittedEvent; error only hides
                // progress and a null status is ignored.
                otpSubmittedEvent.value = repository.enteredOtp
                hideProgress()
            }
            Status.ERROR -> {
                hideProgress()
            }
            Status.LOADING ->{
                showProgress()

            }
            null -> {}
        }
    }
}
