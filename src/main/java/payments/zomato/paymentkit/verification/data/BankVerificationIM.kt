/*
 * Builds the serializable init model for a bank-transfer verification screen from
 * BankTransferDetails, turning its optional virtual account fields into non-null strings and an
 * Int. The companion's get forwards to create, which reads each field, fills in defaults and calls
 * the constructor by position. The activity reads the result back from the "init_model" intent
 * extra.
 */
package payments.zomato.paymentkit.verification.data

import java.io.Serializable

import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails

/**
 * Passes shouldExpireScreen = true to InitModel instead of its default false; landingPageUrl,
 * trackId and verificationMessage are stored only by the superclass.
 */
class BankVerificationIM(
    val accName: String,
    val accNumber: String,
    val bankImageUrl: String,
    val transferAmountText: String,
    val accountExpiryTime: Int,
    val transferInstructionUrl: String,
    val transferInstructionText: String,
    val accNameTitle: String,
    val accNumberTitle: String,
    val accountExpiryText: String,
    landingPageUrl: String, trackId: String, verificationMessage: String
) : InitModel(trackId, verificationMessage, shouldExpireScreen = true, landingPageUrl = landingPageUrl), Serializable {

    companion object {

        @JvmStatic
        fun get(
            trackID: String, message: String, bankImageUrl: String, details: BankTransferDetails,
            landingPageUrl: String
        ): BankVerificationIM {
            return create(trackID, message, bankImageUrl, details, landingPageUrl)
        }

        fun create(
            trackID: String, message: String, imageUrl: String,
            details: BankTransferDetails, landingPageUrl: String
        ): BankVerificationIM {
            // If virtualAccountDetails is null, the name, number, both headers and the expiry text
            // all become empty strings.
            val virtualAccountDetail = details.virtualAccountDetails
            val accountName = virtualAccountDetail?.accountName ?: ""
            val accountNumber = virtualAccountDetail?.accountNumber ?: ""
            val transferAmountText = details.amountText ?: ""
            // A missing timeRemaining becomes 0 and is stored as accountExpiryTime.
            val transferAmountTime = details.timeRemaining ?: 0
            val transferInstructionUrl = details.instructionUrl ?: ""
            val transferInstructionText = details.instructionText ?: ""
            val accountNameHeader = virtualAccountDetail?.accountNameHeader ?: ""
            val accountNumberHeader = virtualAccountDetail?.accountNumberHeader ?: ""
            val accountExpiryText = virtualAccountDetail?.accountExpiryText ?: ""
            // Arguments are positional, so they must follow the constructor order: the header
            // values fill accNameTitle and accNumberTitle, and trackID comes after landingPageUrl.
            return BankVerificationIM(accountName, accountNumber, imageUrl, transferAmountText,
                    transferAmountTime, transferInstructionUrl, transferInstructionText,
                    accountNameHeader, accountNumberHeader, accountExpiryText, landingPageUrl,
                    trackID, message)
        }

        const val REQUEST_CODE = 8667
    }
}
