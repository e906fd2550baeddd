/*
 * Runs the phone-entry step of OTP verification. The TextWatcher copies typed text into
 * phoneNumber and recomputes submitEnabled. show() logs a tracking event, marks sendOtpResult as
 * loading and asks the repository in viewModelScope to send an SMS code. An observer registered in
 * init turns each sendOtpResult state into progressVisible, errorMessage and verifiedEvent
 * updates, each with a tracking event. countryCode holds the selected country id and dial prefix,
 * and the Factory builds instances from call-site values.
 */
package com.application.zomato.phoneverification.viewmodel

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics5.SingleLiveEvent
import app.utils.ResourceHelper
import app.phoneverification.model.BaseResponse2
import app.phoneverification.model.VerifyPhoneRequest
import app.phoneverification.model.VerifyPhoneResponse
import f.c.a.k0.model.OtpRepository
import app.blocker.ui.BlockerEvents
import app.tracking2.TrackingHelper
import com.application.zomato.R
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status
import com.zomato.ui.android.overlay.NitroOverlayData
import kotlinx.coroutines.launch

class PhoneVerificationViewModel(val repository: OtpRepository, var phoneNumber: String?, val packageName: String, val source: String) : ViewModel(), Observer<Any?>, BlockerEvents {
    /**
     * Starts false, so submit stays disabled until something sets this to true.
     */
    val sendEnabled = MutableLiveData(false)
    val submitEnabled = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String?>()
    val closeEvent = SingleLiveEvent<Void?>()
    /**
     * Carries the phone number, the request id and the message uuid of a successful send.
     */
    val verifiedEvent = SingleLiveEvent<Triple<String?, Int, String?>?>()
    /**
     * Pair of country id and dial prefix; the id's string form is sent as the country code, or "1"
     * when unset.
     */
    var countryCode = MutableLiveData<Pair<Int, String>>()
    var sendOtpResult = MutableLiveData<Resource<out BaseResponse2?>>()

    val phoneTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Keeps phoneNumber in step with the field on every keystroke.
            phoneNumber = s?.toString()
        }

        override fun afterTextChanged(s: Editable) {
            // Runs after each edit, so clearing the field disables submit again.
            updateSubmitEnabled()
        }
    }

    @JvmField
    val overlayData = SingleLiveEvent<NitroOverlayData?>()

    override fun getOverlayData(): LiveData<NitroOverlayData?> {
        return overlayData
    }

    override fun hide() {
        closeEvent.setValue(null)
    }

    /**
     * Only ERROR resources with a non-empty message reach errorMessage; null and other states are
     * ignored, and a non-null value that is not a Resource throws on the cast.
     */
    override fun onChanged(aVoid: Any?) {
        val resource = aVoid as Resource<*>?
        when (resource?.status) {
            Status.ERROR -> if (!TextUtils.isEmpty(resource?.message)) {
                errorMessage.setValue(resource?.message)
            }
            else -> {}
        }
    }


    fun updateSubmitEnabled() {
        // For example, phoneNumber "98765" with sendEnabled true gives true, while sendEnabled
        // false or null gives false whatever the number.
        submitEnabled.value = !TextUtils.isEmpty(phoneNumber) && sendEnabled.value == true
    }

    override fun getResultEvents(): MutableLiveData<Pair<Int, String>> {
        return countryCode
    }

    override fun show() {
        TrackingHelper.sendFullEvent("send_otp_tapped", source, phoneNumber, countryCode.getValue()?.first?.toString() ?: "1", "", "", "")
        // Set synchronously, so the init observer shows progress before the request starts.
        sendOtpResult.value = Resource.loading()
        viewModelScope.launch {
            // A null phone number is replaced by an empty string, and the channel is "sms".
            val requestModel = VerifyPhoneRequest("sms", phoneNumber ?: "", countryCode.getValue()?.first?.toString() ?: "1", "", packageName)
            // postValue queues the result for main-thread delivery, where the init observer
            // handles it.
            sendOtpResult.postValue(repository.verifyPhone(requestModel))
        }
    }

    override fun getLoadingEvents(): MutableLiveData<Boolean> {
        return submitEnabled
    }

    override fun getErrorEvents(): MutableLiveData<Boolean> {
        return progressVisible
    }

    override fun getWatcher(): TextWatcher {
        return phoneTextWatcher
    }

    init {
        submitEnabled.value = false
        progressVisible.value = false
        // The default country is id 1 with the prefix "+91".
        countryCode.value = Pair(1, "+91")
        // observeForever has no lifecycle owner, so this observer receives every state for as long
        // as the ViewModel lives.
        sendOtpResult.observeForever(object : Observer<Resource<out BaseResponse2?>?> {
            override fun onChanged(value: Resource<out BaseResponse2?>?) {
                when (value?.status) {
                    Status.ERROR -> {
                        // Falls back to the no_internet string when the error has no message.
                        errorMessage.value = value?.message ?: ResourceHelper.getString(R.string.no_internet)
                        progressVisible.value = false
                        TrackingHelper.sendFullEvent("otp_request_status_phone_verification", source, phoneNumber, errorMessage.value
                                ?: "", "", "", "")
                    }
                    Status.LOADING -> progressVisible.value = true
                    Status.SUCCESS -> {
                        val phoneVerificationResponse = value?.data
                        if (phoneVerificationResponse != null) {
                            if (phoneVerificationResponse.isSuccess) {
                                // requestId is 0 unless the response is a VerifyPhoneResponse.
                                verifiedEvent.value = Triple(phoneNumber, if (phoneVerificationResponse is VerifyPhoneResponse) phoneVerificationResponse.requestId else 0, phoneVerificationResponse.messageUuid)
                                progressVisible.value = false
                            } else {
                                errorMessage.value = phoneVerificationResponse.message
                                        ?: ResourceHelper.getString(R.string.no_internet)
                                progressVisible.value = false
                            }
                            // Logged for both success and failure responses, with the isSuccess
                            // flag as text.
                            TrackingHelper.sendFullEvent("otp_request_status_phone_verification", source, phoneNumber, errorMessage.value
                                    ?: "", phoneVerificationResponse.isSuccess.toString(), "", "")

                        } else {
                            // A SUCCESS with null data is treated as failure: submit is disabled,
                            // progress is hidden and an error is shown.
                            submitEnabled.value = false
                            progressVisible.value = false
                            errorMessage.value = value?.message ?: ResourceHelper.getString(R.string.no_internet)
                            TrackingHelper.sendFullEvent("otp_request_status_phone_verification", source, phoneNumber, errorMessage.value
                                    ?: "", "", "", "")
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    class Factory(val repository: OtpRepository, val phoneNumber: String?, val packageName: String, val source: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and builds a PhoneVerificationViewModel every time, cast
            // unchecked to T.
            return PhoneVerificationViewModel(repository, phoneNumber, packageName, source) as T
        }
    }

}
