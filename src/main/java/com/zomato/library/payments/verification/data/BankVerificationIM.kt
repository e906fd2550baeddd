/*
 * Holds the details of a bank transfer awaiting verification, built only through the companion's
 * get, which flattens nested, nullable transfer details into non-null fields. Missing text becomes
 * an empty string and a missing remaining time becomes 0. Every instance asks the base model to
 * expire the screen. Being Serializable lets it travel as an Intent extra.
 */
package com.zomato.library.payments.verification.data

import com.zomato.library.payments.paymentmethods.model.data.BankTransferDetails
import java.io.Serializable

class BankVerificationIM private constructor(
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
    landingPageUrl: String, trackId: String,
    verificationMessage: String,
) : InitModel(trackId, verificationMessage, true, landingPageUrl), Serializable {
    companion object {
        const val REQUEST_CODE = 8667

        @JvmStatic
        fun get(
            trackID: String,
            message: String,
            imageUrl: String,
            details: BankTransferDetails,
            landingPageUrl: String?
        ): BankVerificationIM {
            // Each virtual-account field falls back on its own, so with no virtualAccountDetails
            // at all the name, number, both titles and expiry text all end up as "".
            return BankVerificationIM(
                accName = details.virtualAccountDetails?.accountName ?: "",
                accNumber = details.virtualAccountDetails?.accountNumber ?: "",
                bankImageUrl = imageUrl,
                transferAmountText = details.amountText ?: "",
                accountExpiryTime = details.timeRemaining ?: 0,
                transferInstructionUrl = details.instructionUrl ?: "",
                transferInstructionText = details.instructionText ?: "",
                accNameTitle = details.virtualAccountDetails?.accountNameHeader ?: "",
                accNumberTitle = details.virtualAccountDetails?.accountNumberHeader ?: "",
                accountExpiryText = details.virtualAccountDetails?.accountExpiryText ?: "",
                landingPageUrl = landingPageUrl ?: "",
                trackId = trackID,
                verificationMessage = message
            )
        }
    }
}
