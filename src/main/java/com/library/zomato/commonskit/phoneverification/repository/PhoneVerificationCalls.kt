/*
 * Suspend wrappers that run each phone-verification closure inside coroutineScope and cast its
 * untyped result to the typed Resource. coroutineScope returns only after the closure and any
 * children it starts have finished, and their exceptions propagate to the caller.
 */
package com.library.zomato.commonskit.phoneverification.repository

import app.phoneverification.model.CheckPhoneVerificationResponse
import app.phoneverification.model.EditUserResponse
import app.phoneverification.model.VerifyPhoneRequest
import app.phoneverification.model.VerifyPhoneResponse
import app.phoneverification.repository.PhoneVerificationRepository2
import com.zomato.commons.network.Resource
import kotlinx.coroutines.coroutineScope

/**
 * The phone verification requests; each gives the response as a Resource, or null when the call failed.
 */
@Suppress("UNCHECKED_CAST")
suspend fun verifyCodeCall(
    repository: PhoneVerificationRepository2,
    verificationCode: String,
    requestId: String
): Resource<CheckPhoneVerificationResponse?>? = coroutineScope {
    // At runtime only the Resource class is checked; a wrong type argument surfaces where the
    // caller reads the data.
    PhoneVerificationRepositoryVerifyCodeClosure2(repository, verificationCode, requestId).invoke(this)
        as Resource<CheckPhoneVerificationResponse?>?
}

@Suppress("UNCHECKED_CAST")
suspend fun verifyPhoneCall(
    repository: PhoneVerificationRepository2,
    verifyPhoneRequest: VerifyPhoneRequest
): Resource<VerifyPhoneResponse?>? = coroutineScope {
    // Passing this scope makes the closure's coroutines children of the caller, so they are
    // cancelled with it.
    PhoneVerificationRepositoryVerifyPhoneClosure2(repository, verifyPhoneRequest).invoke(this)
        as Resource<VerifyPhoneResponse?>?
}

@Suppress("UNCHECKED_CAST")
suspend fun updateProfileNameCall(
    repository: PhoneVerificationRepository2,
    name: String?
): Resource<EditUserResponse?>? = coroutineScope {
    // name may be null and is passed on unchanged.
    PhoneVerificationRepositoryUpdateProfileNameClosure2(repository, name).invoke(this)
        as Resource<EditUserResponse?>?
}
