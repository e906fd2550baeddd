/*
 * Runs phone-verification network calls off the main thread and publishes their outcomes through
 * LiveData fields for observers. Each method first posts a loading state, then launches a
 * coroutine in viewModelScope whose IO-dispatched result replaces that state.
 */
package com.library.zomato.commonskit.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.phoneverification.model.CheckPhoneVerificationResponse
import app.phoneverification.model.EditUserResponse
import app.phoneverification.model.VerifyPhoneRequest
import app.phoneverification.model.VerifyPhoneResponse
import app.phoneverification.repository.PhoneVerificationRepository2
import com.library.zomato.commonskit.phoneverification.repository.verifyCodeCall
import com.library.zomato.commonskit.phoneverification.repository.verifyPhoneCall
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class PhoneVerificationViewModel(
    val phoneVerificationRepository: PhoneVerificationRepository2
) : ViewModel() {

    var verifyPhoneResult = MutableLiveData<Resource<VerifyPhoneResponse?>>()
    var verifyCodeResult = MutableLiveData<Resource<CheckPhoneVerificationResponse?>>()
    var profileNameResult = MutableLiveData<Resource<EditUserResponse?>>()

    open fun verifyCode(verificationCode: String, requestId: String) {
        // Set synchronously before the launch, so observers see loading before the coroutine
        // starts.
        verifyCodeResult.value = Resource.loading()
        viewModelScope.launch {
            // withContext hands the Resource back to viewModelScope's main dispatcher, so the
            // assignment runs on the main thread, and the job is cancelled when the ViewModel is
            // cleared.
            verifyCodeResult.value = withContext(Dispatchers.IO) {
                verifyCodeCall(
                    phoneVerificationRepository,
                    verificationCode,
                    requestId
                )
            }
        }
    }

    open fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest) {
        // Overlapping calls each write their own result, so the last call to finish wins.
        verifyPhoneResult.value = Resource.loading()
        viewModelScope.launch {
            verifyPhoneResult.value = withContext(Dispatchers.IO) {
                verifyPhoneCall(
                    phoneVerificationRepository,
                    verifyPhoneRequest
                )
            }
        }

    }

}
