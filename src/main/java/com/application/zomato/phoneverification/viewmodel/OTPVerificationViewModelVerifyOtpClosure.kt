/*
 * Sends the model's OTP text and its requestModel fields to the repository's verifyCode inside a
 * suspending call, then posts the result into verifyResource.
 */
package com.application.zomato.phoneverification.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Verifies the entered OTP through the repository and posts the result.
 */
class OTPVerificationViewModelVerifyOtpClosure(private val model: OTPVerificationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // otpText must be set before this runs, or the !! throws.
        model.verifyResource.postValue(
            model.requestModel.repository.verifyCode(
                model.otpText!!,
                model.requestModel.requestId,
                model.requestModel.phoneNumber,
                model.requestModel.countryId?.toString(),
                model.requestModel.otpReferenceNumber,
                model.requestModel.payloadMap
            )
        )
    }
}
