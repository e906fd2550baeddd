package payments.verification.countdown

import n7.r.d0
import n7.r.t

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
