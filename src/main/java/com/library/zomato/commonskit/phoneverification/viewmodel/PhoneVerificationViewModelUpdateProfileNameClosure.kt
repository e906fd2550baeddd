package com.library.zomato.commonskit.phoneverification.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that saves the profile name through the view model; the continuation argument
 * of its Java callers is not used.
 */
class PhoneVerificationViewModelUpdateProfileNameClosure(
    private val viewModel: PhoneVerificationViewModel,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateProfileName1(name)
    }
}
