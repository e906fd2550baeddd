package payments.verification.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payments.verification.viewmodel4.BankVerificationData

/**
 * The bank transfer screen's details and countdown, read from the verification's [data]: the
 * expiry text holds a placeholder that the countdown's time replaces.
 */
class MessageRepository(private val data: BankVerificationData) {

    /** Seconds left before the account expires (empty while the screen doesn't expire). */
    fun remainingSeconds(): LiveData<Int> = data.timerLiveData ?: MutableLiveData()

    fun messageText(): String = data.accountExpiryText.orEmpty()

    fun timePlaceholder(): String = data.mask.orEmpty()

    fun getMaxProgress(): Int = data.accountExpiryTime

    fun getCurrentProgress(): Int = data.timerLiveData?.value ?: 0

    fun getBankImageUrl(): String? = data.bankImageUrl

    fun getAmount(): String = data.transferAmountText.orEmpty()

    fun getAccountNameTitle(): String = data.accNameTitle.orEmpty()

    fun getAccountName(): String = data.accName.orEmpty()

    fun getAccountNumberTitle(): String = data.accNumberTitle.orEmpty()

    fun getAccountNumber(): String = data.accNumber.orEmpty()

    fun getInstructionTitle(): String = data.transferInstructionText.orEmpty()
}
