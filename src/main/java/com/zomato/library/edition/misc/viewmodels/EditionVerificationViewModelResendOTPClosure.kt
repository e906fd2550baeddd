/*
 * Builds a resend request from the stored phone number, runs the repository's resend call on the
 * IO dispatcher, and posts the outcome to the view model's resendResult. Each instance is a
 * suspend function of a CoroutineScope, so a caller runs it as a coroutine body; the scope
 * argument itself is never used.
 */
package com.zomato.library.edition.misc.viewmodels

import edition.viewmodels.VerificationViewModel as EditionVerificationViewModel
import app.phoneverification.model.VerifyPhoneRequest
import com.zomato.library.edition.misc.models.EditionResendRequestModel
import com.zomato.library.edition.misc.repositories.EditionVerificationRepositoryResendOTPFormVerificationClosure2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditionVerificationViewModelResendOTPClosure(private val viewModel: EditionVerificationViewModel, private val verifyPhoneRequest: VerifyPhoneRequest) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resendRequestModel = EditionResendRequestModel(verifyPhoneRequest.phone, 1)
        val result = withContext(Dispatchers.IO, EditionVerificationRepositoryResendOTPFormVerificationClosure2(viewModel.repository, resendRequestModel))
        viewModel.resendResult.postValue(result)
    }
}
