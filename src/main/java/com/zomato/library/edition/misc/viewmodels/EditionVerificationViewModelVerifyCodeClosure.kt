/*
 * Wraps the entered code and request id into a post request, sends it through the view model's
 * repository on the IO dispatcher, and posts the response to verificationResult. Each instance is
 * a suspend function of a CoroutineScope and serves as a coroutine body; the scope is ignored, and
 * the post happens only after withContext returns.
 */
package com.zomato.library.edition.misc.viewmodels

import edition.viewmodels.VerificationViewModel as EditionVerificationViewModel
import com.zomato.library.edition.misc.models.EditionFormVerificationPostRequest
import com.zomato.library.edition.misc.repositories.EditionVerificationRepositoryPostPhoneVerificationDataClosure2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditionVerificationViewModelVerifyCodeClosure(private val viewModel: EditionVerificationViewModel, private val verificationCode: String, private val requestId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = EditionFormVerificationPostRequest(verificationCode, requestId)

        val result = withContext(Dispatchers.IO, EditionVerificationRepositoryPostPhoneVerificationDataClosure2(viewModel.repository, request))

        viewModel.verificationResult.postValue(result)
    }

}
