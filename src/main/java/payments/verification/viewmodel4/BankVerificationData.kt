/*
 * Read-only bank verification values (texts, image URL, expiry times and a countdown LiveData),
 * implemented by BankVerificationViewModel.
 */
package payments.verification.viewmodel4

import androidx.lifecycle.LiveData

interface BankVerificationData {
    val accountExpiryText: String?
    val bankImageUrl: String?
    val accNameTitle: String?
    val remainingSeconds: Int
    val timerLiveData: LiveData<Int>?
    val accName: String?
    val mask: String?
    val accNumber: String?
    val transferAmountText: String?
    val accountExpiryTime: Int
    val accNumberTitle: String?
    val transferInstructionText: String?
}
