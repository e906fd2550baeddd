/*
 * Holds verification state as LiveData fields for observers; ExpiryCountDownTimer writes
 * expiryText and timerValue on each tick.
 */
package payments.verification.countdown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class VerificationViewModel : ViewModel() {
    var title = MutableLiveData<String>()
    var bulletPoints = MutableLiveData<List<String>>()
    var accountName = MutableLiveData<String>()
    var accountNumber = MutableLiveData<String>()
    var amountText = MutableLiveData<String>()
    var expiryText = MutableLiveData<String>()
    var timerValue = MutableLiveData<Int>()
    var stepState = MutableLiveData<Int>()
}
