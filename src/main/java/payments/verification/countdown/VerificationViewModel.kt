package payments.verification.countdown

import androidx.lifecycle.ViewModel as d0
import androidx.lifecycle.MutableLiveData as t

class VerificationViewModel : d0() {
    var title = t<String>()
    var bulletPoints = t<List<String>>()
    var accountName = t<String>()
    var accountNumber = t<String>()
    var amountText = t<String>()
    var expiryText = t<String>()
    /**
     * ExpiryCountDownTimer fills this with its tick count, not seconds.
     */
    var timerValue = t<Int>()
    var stepState = t<Int>()
}
