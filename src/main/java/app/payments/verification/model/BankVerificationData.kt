/*
 * Exposes what a bank transfer verification screen shows: account name and number with their
 * titles, the amount and instruction texts, the bank image, and the expiry countdown as plain
 * values and as LiveData.
 */
package app.payments.verification.model

import androidx.lifecycle.LiveData

interface BankVerificationData {
    fun getAccountExpiryText2(): String

    fun getBankImageUrl2(): String

    fun getAccNameTitle(): String

    fun getRemainingSeconds(): Int

    fun getExpiryLiveData(): LiveData<Int>

    fun getAccName2(): String

    fun getPlaceholderText(): String

    fun getAccNumber2(): String

    fun getTransferAmountText2(): String

    fun getExpiryTime(): Int

    fun getAccNumberTitle(): String

    fun getTransferInstructionText(): String
}
